/*
 * Client that reaches the authorization service through RemoteClient's binder.
 */
package unnamed;

import android.os.IBinder;

public final class AuthorizationApiClient extends RemoteClient {
    public AuthorizationApiClient(IBinder remote) {
        super(remote);
    }

    @Override
    public BinderProxy getService() {
        // Each call wraps the binder in a new proxy.
        return new AuthorizationService(remote);
    }
}
