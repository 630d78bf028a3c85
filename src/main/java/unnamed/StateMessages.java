/*
 * Throws IllegalStateException with the state appended directly after the message.
 */
package unnamed;

public final class StateMessages {
    private StateMessages() {}

    public static void fail(Object state, String message) {
        throw new IllegalStateException(message + state);
    }
}
