package unnamed;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The README's example: parses the WebVTT file named by -Dvtt and prints its cues. */
@RunWith(RobolectricTestRunner.class)
public class VttPrinter {
    @Test
    public void print() throws Exception {
        byte[] data = Files.readAllBytes(Paths.get(System.getProperty("vtt")));
        new DispatchHolder(27).parse(data, 0, data.length, subtitle -> {
            for (CueInfo cue : subtitle.cues) {
                System.out.println(cue.startMs + " --> " + cue.endMs + " " + cue.id + ": " + cue.text);
            }
        });
    }
}
