/*
 * Reads one WebVTT cue once its timing line has matched: the text lines up to a blank line or the
 * end become the body, and the times become milliseconds.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class CueParser {
    /** A cue timing line: start --> end, hours optional, settings may follow. */
    public static final Pattern TIMING = Pattern.compile("^((?:\\d+:)?\\d{2}:\\d{2}\\.\\d{3})\\s+-->\\s+((?:\\d+:)?\\d{2}:\\d{2}\\.\\d{3})(\\s.*)?$");

    private CueParser() {}

    /** Reads the cue's text lines up to a blank line; the styles kept are those that target this cue. */
    public static CueInfo parseCue(String id, Matcher timing, ByteReader reader, List<CssStyle> styles) {
        StringBuilder text = new StringBuilder();
        String line;
        // Stops on an empty line or at end of data, so the blank line after a cue is consumed.
        while ((line = reader.readLine(StandardCharsets.UTF_8)) != null && !line.isEmpty()) {
            text.append(text.length() == 0 ? "" : "\n").append(line);
        }
        String body = text.toString();
        List<CssStyle> applied = new ArrayList<>();
        for (CssStyle style : styles) {
            // Empty targets match any cue; each set target must match: the id exactly, the tag as
            // "<tag", the voice as "<v name" and each class as ".name" in the body. All four
            // target fields must be non-null.
            boolean matches = style.targetId.isEmpty() || style.targetId.equals(id);
            matches &= style.targetTag.isEmpty() || body.contains("<" + style.targetTag);
            matches &= style.targetVoice.isEmpty() || body.contains("<v " + style.targetVoice);
            for (String name : style.targetClasses) {
                matches &= body.contains("." + name);
            }
            if (matches) {
                applied.add(style);
            }
        }
        return new CueInfo(id, toMillis(timing.group(1)), toMillis(timing.group(2)), body, applied);
    }

    private static long toMillis(String time) {
        String[] parts = time.split("[:.]");
        long value = 0;
        // "01:02:03.456" gives ((1 * 60 + 2) * 60 + 3) * 1000 + 456 = 3723456.
        for (int i = 0; i < parts.length - 1; i++) {
            value = value * 60 + Long.parseLong(parts[i]);
        }
        return value * 1000 + Long.parseLong(parts[parts.length - 1]);
    }
}
