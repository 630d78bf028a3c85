package unnamed;

import android.os.Bundle;
import android.os.Parcelable;

public final class BundleFactory {
    private BundleFactory() {}

    public static Bundle bundleOf(KeyValuePair... pairs) {
        Bundle bundle = new Bundle(pairs.length);
        for (KeyValuePair pair : pairs) {
            if (pair.value == null || pair.value instanceof String) {
                bundle.putString(pair.key, (String) pair.value);
            } else if (pair.value instanceof Integer) {
                bundle.putInt(pair.key, (Integer) pair.value);
            } else if (pair.value instanceof Parcelable) {
                bundle.putParcelable(pair.key, (Parcelable) pair.value);
            } else {
                throw new IllegalArgumentException("Illegal value type " + pair.value.getClass().getName() + " for key \"" + pair.key + "\"");
            }
        }
        return bundle;
    }
}
