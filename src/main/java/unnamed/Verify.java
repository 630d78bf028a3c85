/*
 * Throws IllegalStateException with the message when the condition is false; the message comes
 * first.
 */
package unnamed;

public final class Verify {
    private Verify() {}

    public static void check(String message, boolean condition) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }
}
