/*
 * Auth response for MFA enrollment that carries a single session-info string, set at construction.
 */
package unnamed;

public final class MfaEnrollmentResponse implements AuthResponse {
    private final String sessionInfo;

    public MfaEnrollmentResponse(String sessionInfo) {
        this.sessionInfo = sessionInfo;
    }

    public String getSessionInfo() {
        return sessionInfo;
    }
}
