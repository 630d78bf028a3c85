/*
 * Binder proxy whose class name is the older identity service's interface token.
 */
package unnamed;

import android.os.IBinder;

public final class LegacyIdentityService extends BinderProxy {
    public LegacyIdentityService(IBinder remote) {
        super(remote);
    }
}
