/*
 * Callback stub for auth calls whose answer carries a result parcelable after the status.
 */
package unnamed;

import android.os.Parcel;

import com.google.android.gms.tasks.TaskCompletionSource;

/** Answers with a status and then the call's result parcelable. */
public final class AuthCallbackStub extends StatusCallbackStub {
    public AuthCallbackStub(AuthApiClient owner, TaskCompletionSource source) {
        // When no variant is given, variant 1 is passed on.
        this(owner, source, 1);
    }

    public AuthCallbackStub(AuthApiClient owner, TaskCompletionSource source, int variant) {
        super(owner, source, variant);
    }

    @Override
    Object readResult(Parcel data) {
        // Uses this class's loader so that parcelable classes packaged with this code can be
        // found.
        return data.readParcelable(getClass().getClassLoader());
    }
}
