/*
 * Turns a CSS colour string into an Android ARGB int.
 */
package unnamed;

import android.graphics.Color;

public final class ColorParser {
    private ColorParser() {}

    /** Colour names, #rgb, #rrggbb, rgb() and rgba(); the alpha of rgba() is 0 to 1 when alphaAsFloat, else 0 to 255. */
    public static int parseCssColor(String color, boolean alphaAsFloat) {
        // Spaces are removed first, so "rgb( 1, 2, 3 )" parses like "rgb(1,2,3)".
        String value = color.replace(" ", "");
        if (value.matches("#[0-9a-fA-F]{3}")) {
            // Each short hex digit is doubled: "#abc" becomes "#aabbcc".
            value = "#" + value.charAt(1) + value.charAt(1) + value.charAt(2) + value.charAt(2) + value.charAt(3) + value.charAt(3);
        }
        if (value.startsWith("rgb")) {
            String[] parts = value.substring(value.indexOf('(') + 1, value.length() - 1).split(",");
            int alpha = 255;
            if (parts.length == 4) {
                // With alphaAsFloat, "0.5" gives (int) (0.5 * 255) = 127.
                alpha = alphaAsFloat ? (int) (Float.parseFloat(parts[3]) * 255) : Integer.parseInt(parts[3]);
            }
            return Color.argb(alpha, Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2]));
        }
        // Names and #rrggbb go to Color.parseColor, which throws IllegalArgumentException on
        // unknown input.
        return Color.parseColor(value);
    }
}
