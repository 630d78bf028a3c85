/*
 * Holds the cues parsed from one piece of subtitle data.
 */
package unnamed;

import java.util.List;

public final class CueSubtitle {
    public final List<CueInfo> cues;

    public CueSubtitle(List<CueInfo> cues) {
        this.cues = cues;
    }
}
