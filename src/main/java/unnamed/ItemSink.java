/*
 * Collects TrackedItems in the order they are added, keeping duplicates.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ItemSink {
    public final List<TrackedItem> items = new ArrayList<>();

    public void add(TrackedItem item) {
        items.add(item);
    }
}
