/*
 * Binder proxy to the sign-in service, built over a remote binder.
 */
package unnamed;

import android.os.IBinder;

public final class SignInService extends BinderProxy {
    public SignInService(IBinder remote) {
        super(remote);
    }
}
