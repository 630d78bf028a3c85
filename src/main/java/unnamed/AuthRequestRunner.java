package unnamed;

/** Carries a sign-in flow on once the backend has issued its token. */
public final class AuthRequestRunner {
    public void continueWithToken(SecureToken token, String email, String displayName, Boolean isNewUser, Object extra,
            AuthCallbacks callbacks, AuthResponseCallback source) {
        callbacks.onTokenReady(token);
    }
}
