/*
 * Supplies the directory where cached files are kept.
 */
package unnamed;

import java.io.File;

public interface CacheDirectorySupplier {
    File getCacheDirectory();
}
