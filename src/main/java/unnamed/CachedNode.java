package unnamed;

/** A cached snapshot; filtered means a query may have left children out. */
public final class CachedNode {
    public final IndexedDataNode indexedNode;
    public final boolean fullyInitialized;
    public final boolean filtered;

    public CachedNode(IndexedDataNode indexedNode, boolean fullyInitialized, boolean filtered) {
        this.indexedNode = indexedNode;
        this.fullyInitialized = fullyInitialized;
        this.filtered = filtered;
    }

    public boolean hasCompleteChild(ChildName name) {
        return (fullyInitialized && !filtered) || !indexedNode.node.immediateChild(name).isEmpty();
    }
}
