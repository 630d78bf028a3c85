/*
 * Reads the nested Bundle stored under key, or null when it is absent.
 */
package unnamed;

import android.os.Bundle;

public final class BundleReader {
    private BundleReader() {}

    public static Bundle getBundle(String key, Bundle bundle) {
        return bundle.getBundle(key);
    }
}
