package unnamed;

import android.os.Build;

public final class PlatformInfo {
    public static final String DEVICE = Build.DEVICE;

    private PlatformInfo() {}
}
