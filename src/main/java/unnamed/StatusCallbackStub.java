/*
 * Binder stub that a remote service calls back into. onTransact reads the status first, then lets
 * readResult parse any following data, and completes the source with the result or with an
 * ApiException. Subclasses override readResult when the reply carries a result.
 */
package unnamed;

import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

/** The callback binder a remote service answers through (code 1, a status): completes the source. */
public class StatusCallbackStub extends Binder {
    public final Object owner;
    private final TaskCompletionSource source;
    public final int variant;

    public StatusCallbackStub(Object owner, TaskCompletionSource source, int variant) {
        this.owner = owner;
        this.source = source;
        this.variant = variant;
    }

    /**
     * The default reads nothing more from the parcel and yields null as the result.
     */
    Object readResult(Parcel data) {
        return null;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Other transaction codes fall back to Binder's default handling.
        if (code != 1) {
            return super.onTransact(code, data, reply, flags);
        }
        // The status comes first in the parcel, so it is read before readResult consumes what
        // follows.
        Status status = data.readTypedObject(Status.CREATOR);
        Object result = readResult(data);
        if (status.isSuccess()) {
            // trySetResult rather than setResult, so a repeated callback on an already completed
            // source is ignored instead of throwing.
            source.trySetResult(result);
        } else {
            // A failing status becomes an ApiException carrying that status, so callers can read
            // its code.
            source.trySetException(new ApiException(status));
        }
        // Returning true reports the transaction as handled.
        return true;
    }
}
