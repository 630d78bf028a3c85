/*
 * Maps integer hashes to tracked items in a HashMap, where a later put with the same hash replaces
 * the earlier item.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class ListenerRegistry {
    public final Map<Integer, TrackedItem> byHash = new HashMap<>();
}
