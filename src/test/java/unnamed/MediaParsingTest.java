/*
 * Checks a WebVTT subtitle parser, a transport-stream program table handler and a byte-collecting
 * holder, each reached through a DispatchHolder built with different constructor arguments. The
 * WebVTT tests run one fixed document through a helper that gathers cues into a flat list. The
 * table test seeds an extractor's reader map, calls init, pushes built sections through consume,
 * and then checks which map entries exist.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MediaParsingTest {
    /**
     * The NOTE and STYLE blocks come before the first cue, so the parser must skip notes and keep
     * style rules. The last cue has an hours field.
     */
    private static final String VTT = "WEBVTT\n\nNOTE a note\n\nSTYLE\n::cue(#intro) { color: red; }\n::cue(b) { font-weight: bold; }\n\n"
            + "intro\n00:00.000 --> 00:01.000\nHello\n\n00:01.500 --> 00:03.000 align:start\nTwo\nlines\n\n01:00:00.000 --> 01:00:02.000\n<b>Last</b>\n";

    /**
     * Gathers the cues from every subtitle the parser reports into one list, in the order they
     * arrive.
     */
    private static List<CueInfo> parse(byte[] data, int offset, int length) {
        List<CueInfo> cues = new ArrayList<>();
        new DispatchHolder(27).parse(data, offset, length, subtitle -> cues.addAll(subtitle.cues));
        return cues;
    }

    @Test
    public void webVttGivesEveryCueWithTimesTextAndStyles() {
        byte[] data = VTT.getBytes(StandardCharsets.UTF_8);
        List<CueInfo> cues = parse(data, 0, data.length);
        // Three cues, not five: the NOTE and STYLE blocks must yield no cue.
        assertEquals(3, cues.size());
        assertEquals("intro", cues.get(0).id);
        assertEquals("Hello", cues.get(0).text);
        assertEquals(1000, cues.get(0).endMs);
        assertEquals(1, cues.get(0).styles.size());
        // Only the #intro rule matches this cue, and its color: red is expected as 0xFFFF0000.
        assertEquals(0xFFFF0000, cues.get(0).styles.get(0).fontColor);
        assertEquals(1500, cues.get(1).startMs);
        assertEquals("Two\nlines", cues.get(1).text);
        // The middle cue has no id and no b tag, so neither style rule applies to it.
        assertEquals(0, cues.get(1).styles.size());
        // 01:00:00.000 is 1 × 60 × 60 × 1000 = 3600000 ms.
        assertEquals(3600000, cues.get(2).startMs);
        assertEquals(1, cues.get(2).styles.get(0).bold);
    }

    @Test
    public void webVttReadsOnlyTheSliceAndRefusesBadDocuments() {
        byte[] body = VTT.getBytes(StandardCharsets.UTF_8);
        byte[] padded = new byte[body.length + 20];
        // The document starts at offset 10 with 10 spare bytes after it, so the parser must honor
        // both offset and length.
        System.arraycopy(body, 0, padded, 10, body.length);
        assertEquals(3, parse(padded, 10, body.length).size());

        byte[] headless = "00:00.000 --> 00:01.000\nHello\n".getBytes(StandardCharsets.UTF_8);
        assertThrows(IllegalArgumentException.class, () -> parse(headless, 0, headless.length));
        byte[] lateStyle = "WEBVTT\n\n00:00.000 --> 00:01.000\nHi\n\nSTYLE\n::cue { color: red; }\n".getBytes(StandardCharsets.UTF_8);
        // A STYLE block placed after a cue is refused, like a missing header.
        assertThrows(IllegalArgumentException.class, () -> parse(lateStyle, 0, lateStyle.length));
    }

    @Test
    public void programTableRegistersOneReaderPerProgram() {
        TransportStreamExtractor extractor = new TransportStreamExtractor();
        // This entry is registered first so the test can check that the table keeps it rather than
        // replacing it.
        SectionBuffer existing = new SectionBuffer(new ProgramMapReader(extractor, 0x100));
        extractor.readers.put(0x100, existing);
        extractor.readers.put(0, new SectionBuffer(new ProgramMapReader(extractor, 0)));
        DispatchHolder holder = new DispatchHolder(extractor);
        holder.init(null, null, null);

        // After one section the map still has two entries: the kept 0x100 entry and a new 0x101
        // entry. The entry at 0 is gone, and nothing is added at 0x10.
        holder.consume(section(0, 0xB0));
        assertEquals(2, extractor.readers.size());
        assertSame(existing, extractor.readers.get(0x100));
        assertEquals(0x101, extractor.readers.get(0x101).reader.pid);
        assertNull(extractor.readers.get(0x10));

        // Neither a table id of 2 nor a second byte of 0x30 in place of 0xB0 changes the map.
        holder.consume(section(2, 0xB0));
        holder.consume(section(0, 0x30));
        assertEquals(2, extractor.readers.size());
    }

    /**
     * Only the table id and the second byte vary; the rest of the section is fixed, and the reader
     * covers the whole array.
     */
    private static ByteReader section(int tableId, int syntaxByte) {
        byte[] bytes = {(byte) tableId, (byte) syntaxByte, 17, 0, 1, (byte) 0xC1, 0, 0,
                0, 0, (byte) 0xE0, 0x10, 0, 1, (byte) 0xE1, 0, 0, 2, (byte) 0xE1, 1};
        ByteReader reader = new ByteReader();
        reader.reset(bytes, bytes.length);
        return reader;
    }

    @Test
    public void byteBufferHolderCollectsWrittenBytes() throws Exception {
        DispatchHolder holder = new DispatchHolder(26);
        ((DataOutputStream) holder.secondary).writeInt(0x01020304);
        // Writing one int through the secondary stream adds 4 bytes to the primary buffer.
        assertEquals(4, ((ByteArrayOutputStream) holder.primary).size());
    }
}
