/*
 * Computes a JWT's lifetime from the time values in its claims section.
 */
package unnamed;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;

public final class TokenTimes {
    private TokenTimes() {}

    /** Seconds from issue to expiry, read from the claims in the middle part of a JWT. */
    public static long expirationOf(String jwt) {
        // Splits on literal dots, since a JWT is header, claims and signature joined by dots.
        String[] parts = jwt.split("\\.");
        try {
            // Without a second part there are no claims; the encoding error is rethrown below as
            // an IllegalArgumentException.
            if (parts.length < 2) {
                throw new UnsupportedEncodingException("Invalid token (too few subsections): " + jwt);
            }
            // The claims are base64url without padding or line wrapping, so the flags must match
            // exactly.
            String claims = new String(Base64.decode(parts[1], Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP), StandardCharsets.UTF_8);
            DispatchHolder times = DispatchHolder.parseJwtToken(claims);
            // Subtracts primary from secondary. Example: secondary 4600 and primary 1000 give
            // 3600.
            return (Long) times.secondary - (Long) times.primary;
        } catch (UnsupportedEncodingException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
