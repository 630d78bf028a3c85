/*
 * Client for the sign-in service; each getService call wraps the held binder in a new
 * SignInService.
 */
package unnamed;

import android.os.IBinder;

public final class SignInApiClient extends RemoteClient {
    public SignInApiClient(IBinder remote) {
        super(remote);
    }

    @Override
    public BinderProxy getService() {
        return new SignInService(remote);
    }
}
