/*
 * Marker request with no fields for enrolling a TOTP second factor.
 */
package unnamed;

public final class TotpMfaEnrollmentRequest implements MfaEnrollmentRequest {
}
