/*
 * Puts two boxed ints into a raw map, first then second, so if both keys are equal the second
 * value wins.
 */
package unnamed;

import java.util.Map;

public final class MapUtils {
    private MapUtils() {}

    public static void putPair(int first, Map map, String firstKey, int second, String secondKey) {
        map.put(firstKey, first);
        map.put(secondKey, second);
    }
}
