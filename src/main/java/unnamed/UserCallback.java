package unnamed;

/** Told of the user as the backend left it after a link. */
public interface UserCallback {
    void onUserUpdated(AuthUser user);
}
