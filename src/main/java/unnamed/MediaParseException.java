/*
 * Checked exception for malformed media that only the static factory creates; the factory takes
 * the cause before the message.
 */
package unnamed;

public final class MediaParseException extends Exception {
    private MediaParseException(String message, Throwable cause) {
        super(message, cause);
    }

    public static MediaParseException malformed(Throwable cause, String message) {
        return new MediaParseException(message, cause);
    }
}
