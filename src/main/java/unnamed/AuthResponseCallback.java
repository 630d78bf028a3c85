package unnamed;

/** Receives the sign-in backend's answer: a response, or an error string such as USER_NOT_FOUND. */
public interface AuthResponseCallback {
    void onResponse(AuthResponse response);

    void onError(String error);
}
