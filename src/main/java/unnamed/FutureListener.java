/*
 * Callback for a future: onSuccess gets its result, onFailure gets its error.
 */
package unnamed;

public interface FutureListener {
    void onSuccess(Object result);

    void onFailure(Throwable th);
}
