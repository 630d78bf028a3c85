/*
 * Wraps a DataNode for use by CachedNode.
 */
package unnamed;

public final class IndexedDataNode {
    public final DataNode node;

    public IndexedDataNode(DataNode node) {
        this.node = node;
    }
}
