/*
 * Checks how DispatchHolder merges pending writes into server snapshots and how its view-cache
 * form reports values. A server tree and pending writes under q feed mergeSnapshot, getSnapshotAt,
 * resolveSnapshot and computeOverwrite. A second test writes at q itself, so a later deeper write
 * folds into that node. A third checks that only caches whose first flag is true yield a current
 * value and that copyWithOptions leaves the original untouched.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class DataTreeTest {
    private static final ChildName A = new ChildName("a"), B = new ChildName("b"), C = new ChildName("c"), D = new ChildName("d");
    /**
     * All pending writes sit under q, and the holder reads them relative to that path.
     */
    private static final NodePath QUERY = new NodePath(new ChildName("q"));

    private static DataNode leaf(int value) {
        return new DataNode(value);
    }

    /** Server {a: 1, b: {c: 2}}; pending b/c = 3 and d = 4 under the query path. */
    private static final DataNode SERVER = EmptyDataNode.EMPTY.withChild(A, leaf(1)).withChild(B, EmptyDataNode.EMPTY.withChild(C, leaf(2)));

    /**
     * Builds a fresh write tree on each call, because PathTree is mutable and shared state would
     * leak between tests.
     */
    private static DispatchHolder pending() {
        PendingWriteTree tree = new PendingWriteTree();
        tree.writes.addWrite(QUERY.append(new NodePath(B, C)), leaf(3));
        tree.writes.addWrite(QUERY.child(D), leaf(4));
        return new DispatchHolder(tree, QUERY, false, 3);
    }

    @Test
    public void pendingWritesMergeIntoSnapshots() {
        DispatchHolder holder = pending();
        DataNode expected = EmptyDataNode.EMPTY.withChild(A, leaf(1)).withChild(B, EmptyDataNode.EMPTY.withChild(C, leaf(3))).withChild(D, leaf(4));
        // The writes overlay the server tree: a stays 1, b/c becomes 3, and d is added as 4.
        assertEquals(expected, holder.mergeSnapshot(SERVER));
        // d is fully decided by a write, but a has no write at all, so its snapshot is null.
        assertEquals(leaf(4), holder.getSnapshotAt(new NodePath(D)));
        assertNull(holder.getSnapshotAt(new NodePath(A)));

        // With the flags true, false, an unwritten child missing from the server resolves to an
        // empty node; the last check below shows that true, true gives null instead.
        CachedNode cache = new CachedNode(new IndexedDataNode(SERVER), true, false);
        // b resolves to the server's b with the pending c = 3 applied.
        assertEquals(EmptyDataNode.EMPTY.withChild(C, leaf(3)), holder.resolveSnapshot(B, cache));
        assertEquals(EmptyDataNode.EMPTY, holder.resolveSnapshot(new ChildName("x"), cache));
        assertNull(holder.resolveSnapshot(new ChildName("x"), new CachedNode(new IndexedDataNode(SERVER), true, true)));

        // d is wholly written, so the result is null; b merges its write into the server's b, and
        // a has no write, so it returns the server's 1.
        assertNull(holder.computeOverwrite(new NodePath(D), null, SERVER));
        assertEquals(EmptyDataNode.EMPTY.withChild(C, leaf(3)), holder.computeOverwrite(new NodePath(B), null, SERVER));
        assertEquals(leaf(1), holder.computeOverwrite(new NodePath(A), null, SERVER));
        // A null server node with no write for the path fails with an AssertionError.
        assertThrows(AssertionError.class, () -> holder.computeOverwrite(new NodePath(A), null, null));
    }

    @Test
    public void writeAtQueryPathDeterminesAllChildren() {
        PendingWriteTree tree = new PendingWriteTree();
        DataNode written = EmptyDataNode.EMPTY.withChild(D, leaf(9));
        // A write at q itself decides every child of q.
        tree.writes.addWrite(QUERY, written);
        // This deeper write folds into the node written at q instead of forming its own subtree.
        tree.writes.addWrite(QUERY.child(A), leaf(5));
        DispatchHolder holder = new DispatchHolder(tree, QUERY, false, 3);
        // The server's a and b are ignored, and the result is the written node with a = 5 added.
        assertEquals(written.withChild(A, leaf(5)), holder.mergeSnapshot(SERVER));
        // Even with the cache flags false, false, a resolves from the write at q.
        assertEquals(leaf(5), holder.resolveSnapshot(A, new CachedNode(new IndexedDataNode(SERVER), false, false)));
    }

    @Test
    public void viewCacheGivesNodesOnlyWhenFullyInitialized() {
        CachedNode event = new CachedNode(new IndexedDataNode(leaf(1)), false, false);
        CachedNode server = new CachedNode(new IndexedDataNode(SERVER), true, false);
        DispatchHolder holder = new DispatchHolder(10, event, server);
        // The event cache's first flag is false, so no current value is reported even though it
        // holds leaf 1.
        assertNull(holder.getCurrentValue());
        // The server value is the same SERVER instance, not a copy.
        assertSame(SERVER, holder.getServerValue());

        // The copy gets a new event cache holding leaf 2 with flags true, false, and keeps the
        // same server cache object.
        DispatchHolder copy = holder.copyWithOptions(new IndexedDataNode(leaf(2)), true, false);
        assertEquals(leaf(2), copy.getCurrentValue());
        assertSame(server, copy.secondary);
        // The original holder still has its event cache with the first flag false.
        assertNull(holder.getCurrentValue());
    }
}
