/*
 * Status callback for revoke calls that inherits readResult unchanged, so success completes the
 * source with null.
 */
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class RevokeCallbackStub extends StatusCallbackStub {
    public RevokeCallbackStub(int variant, AuthApiClient owner, TaskCompletionSource source) {
        super(owner, source, variant);
    }
}
