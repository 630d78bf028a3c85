/*
 * Client that reaches the older identity service through RemoteClient's binder.
 */
package unnamed;

import android.os.IBinder;

public final class LegacyIdentityClient extends RemoteClient {
    public LegacyIdentityClient(IBinder remote) {
        super(remote);
    }

    @Override
    public BinderProxy getService() {
        // Each call wraps the binder in a new proxy.
        return new LegacyIdentityService(remote);
    }
}
