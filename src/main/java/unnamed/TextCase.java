/*
 * Lowercases with the US locale so the result does not depend on the device's locale; null passes
 * through unchanged.
 */
package unnamed;

import java.util.Locale;

public final class TextCase {
    private TextCase() {}

    public static String toLowerInvariant(String text) {
        return text == null ? null : text.toLowerCase(Locale.US);
    }
}
