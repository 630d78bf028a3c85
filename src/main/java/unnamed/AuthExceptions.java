/*
 * Turns a backend Status into an ApiException that a caller can throw or hand to a task.
 */
package unnamed;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

public final class AuthExceptions {
    private AuthExceptions() {}

    public static Exception fromStatus(Status status) {
        return new ApiException(status);
    }
}
