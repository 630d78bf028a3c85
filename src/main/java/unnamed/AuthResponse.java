package unnamed;

/** An answer from the sign-in backend. */
public interface AuthResponse {
}
