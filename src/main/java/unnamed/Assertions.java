/*
 * Throws AssertionError with the message when the condition is false.
 */
package unnamed;

public final class Assertions {
    private Assertions() {}

    public static void check(String message, boolean condition) {
        if (!condition) {
            throw new AssertionError(message);
        }
    }
}
