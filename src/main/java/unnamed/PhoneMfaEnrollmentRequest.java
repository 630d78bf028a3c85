/*
 * Marker request with no fields for enrolling a phone second factor.
 */
package unnamed;

public final class PhoneMfaEnrollmentRequest implements MfaEnrollmentRequest {
}
