/*
 * Throws a NullPointerException whose message is the given name when the value is null.
 */
package unnamed;

public final class NullChecks {
    private NullChecks() {}

    public static void check(Object value, String name) {
        if (value == null) {
            throw new NullPointerException(name);
        }
    }
}
