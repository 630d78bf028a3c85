/*
 * Holds the File behind the settings cache, fixed at construction.
 */
package unnamed;

import java.io.File;

public final class SettingsCache {
    public final File file;

    public SettingsCache(File file) {
        this.file = file;
    }
}
