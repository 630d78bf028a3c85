/*
 * Splits STYLE-block CSS into tokens: nextToken skips whitespace and comments, then returns an
 * identifier run or one other character. For "::cue(#a)" the tokens are ":", ":", "cue", "(",
 * "#a", ")".
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.util.regex.Pattern;

/** The tokenizer for the CSS of WebVTT STYLE blocks. */
public final class CueCssParser {
    /**
     * Matches a size with an optional fraction and a unit: "1.5em" gives "1.5" and "em".
     */
    public static final Pattern FONT_SIZE = Pattern.compile("^((?:[0-9]*\\.)?[0-9]+)(px|em|%)$");
    /**
     * Captures the quoted name in a voice selector.
     */
    public static final Pattern VOICE = Pattern.compile("\\[voice=\"([^\"]*)\"\\]");

    public final StringBuilder buffer = new StringBuilder();
    public final ByteReader reader = new ByteReader();

    /** An identifier run, or one punctuation character; null at the end of data. */
    public static String nextToken(ByteReader css, StringBuilder buffer) {
        skipWhitespaceAndComments(css);
        if (css.bytesLeft() == 0) {
            return null;
        }
        String identifier = readIdentifier(css, buffer);
        // An empty identifier means the byte is punctuation, so it is returned alone as one
        // character.
        return identifier.isEmpty() ? css.readString(1, StandardCharsets.UTF_8) : identifier;
    }

    public static void skipWhitespaceAndComments(ByteReader css) {
        boolean skipped = true;
        // Loops while something was skipped, so whitespace and comments can alternate.
        while (css.bytesLeft() > 0 && skipped) {
            char c = (char) css.data[css.position];
            skipped = Character.isWhitespace(c);
            if (skipped) {
                css.skipBytes(1);
            } else if (c == '/' && css.bytesLeft() >= 2 && css.data[css.position + 1] == '*') {
                int end = css.position + 2;
                while (end + 1 < css.limit && !(css.data[end] == '*' && css.data[end + 1] == '/')) {
                    end++;
                }
                // An unclosed comment leaves end at limit - 1, so end + 2 is capped to limit.
                css.setPosition(Math.min(end + 2, css.limit));
                skipped = true;
            }
        }
    }

    public static String readIdentifier(ByteReader css, StringBuilder buffer) {
        buffer.setLength(0);
        while (css.bytesLeft() > 0) {
            char c = (char) css.data[css.position];
            // '#', '-', '.' and '_' count as identifier characters, so "#id" and ".cls" are single
            // tokens.
            if (!Character.isLetterOrDigit(c) && "#-._".indexOf(c) < 0) {
                break;
            }
            buffer.append(c);
            css.skipBytes(1);
        }
        return buffer.toString();
    }
}
