package unnamed;

import androidx.camera.core.impl.Quirk;
import androidx.camera.core.internal.compat.quirk.DeviceQuirks;

/** Looks up the device's camera quirks from the camera library. */
public final class QuirkRegistry {
    public static final QuirkRegistry INSTANCE = new QuirkRegistry();

    private QuirkRegistry() {}

    public <T extends Quirk> T get(Class<T> quirk) {
        return DeviceQuirks.get(quirk);
    }
}
