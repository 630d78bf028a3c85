/*
 * Binder proxy whose class name is the authorization service's interface token.
 */
package unnamed;

import android.os.IBinder;

public final class AuthorizationService extends BinderProxy {
    public AuthorizationService(IBinder remote) {
        super(remote);
    }
}
