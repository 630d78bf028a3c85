/*
 * Subclasses implement run to send one backend request with this task as the callback, as link
 * does. A response becomes result and is passed to callback. An error becomes a Status-based
 * exception kept in error, and callback is not called.
 */
package unnamed;

/** A queued request to the sign-in backend; its answer becomes the updated user or the error. */
public abstract class AuthTask implements AuthResponseCallback {
    public AppInstance app;
    public AuthUser user;
    public UserCallback callback;
    AuthUser result;
    Exception error;

    public void setCallback(UserCallback callback) {
        this.callback = callback;
    }

    abstract void run();

    void link(String providerId, String signInMethod, String identifier, String secret) {
        app.backend.link(user.uid, providerId, signInMethod, identifier, secret, this);
    }

    @Override
    public void onResponse(AuthResponse response) {
        result = DispatchHolder.buildFirebaseUser(app, (AccountInfo) response);
        // setCallback must come before any response arrives, since callback is used here without a
        // check.
        callback.onUserUpdated(result);
    }

    @Override
    public void onError(String error) {
        this.error = AuthExceptions.fromStatus(StatusMapper.fromErrorCode(error));
    }
}
