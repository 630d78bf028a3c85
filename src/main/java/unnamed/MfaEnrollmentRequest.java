package unnamed;

/** A request to start enrolling a second factor. */
public interface MfaEnrollmentRequest {
}
