/*
 * Auth response holding the access and refresh tokens, both fixed at construction.
 */
package unnamed;

public final class TokenResponse implements AuthResponse {
    public final String accessToken;
    public final String refreshToken;

    public TokenResponse(String accessToken, String refreshToken) {
        this.accessToken = accessToken;
        this.refreshToken = refreshToken;
    }
}
