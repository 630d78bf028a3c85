/*
 * A parsed cue: its id, start and end in milliseconds, text lines joined by \n, and the style
 * rules that matched it.
 */
package unnamed;

import java.util.List;

/** One cue; times in milliseconds. */
public final class CueInfo {
    public final String id;
    public final long startMs;
    public final long endMs;
    public final String text;
    public final List<CssStyle> styles;

    public CueInfo(String id, long startMs, long endMs, String text, List<CssStyle> styles) {
        this.id = id;
        this.startMs = startMs;
        this.endMs = endMs;
        this.text = text;
        this.styles = styles;
    }
}
