package unnamed;

import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/** A tree of pending writes: value is the node written at this path, if any. */
public final class PathTree {
    public Object value;
    final TreeMap<ChildName, PathTree> map = new TreeMap<>();
    public final Set<Map.Entry<ChildName, PathTree>> children = map.entrySet();

    public boolean isEmpty() {
        return value == null && map.isEmpty();
    }
}
