package unnamed;

/** The app whose users sign in, and the sign-in backend it talks to. */
public final class AppInstance {
    public final SignInBackend backend;

    public AppInstance(SignInBackend backend) {
        this.backend = backend;
    }
}
