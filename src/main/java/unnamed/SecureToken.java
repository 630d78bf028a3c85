/*
 * Immutable set of refresh token, access token, expiry and token type; expiresIn is a boxed Long,
 * so it may be null.
 */
package unnamed;

public final class SecureToken {
    public final String refreshToken;
    public final String accessToken;
    public final Long expiresIn;
    public final String tokenType;

    public SecureToken(String refreshToken, String accessToken, Long expiresIn, String tokenType) {
        this.refreshToken = refreshToken;
        this.accessToken = accessToken;
        this.expiresIn = expiresIn;
        this.tokenType = tokenType;
    }
}
