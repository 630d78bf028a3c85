/*
 * Throws IllegalStateException for a branch that should not be reached.
 */
package unnamed;

public final class Failures {
    private Failures() {}

    public static void unreachable() {
        throw new IllegalStateException("Unreachable");
    }
}
