/*
 * Keeps pending writes in a PathTree where a node holds either a written DataNode or child
 * subtrees, and a node that receives a write has its children cleared. addWrite folds a deeper
 * write into the nearest written ancestor, completeNodeAt reads through such an ancestor,
 * childWrites cuts out a subtree, and applyTo overlays the writes on a snapshot. When no write at
 * or above the path decides it, childWrites shares the existing PathTree nodes, so writes added
 * later through either object show in both.
 */
package unnamed;

import java.util.List;
import java.util.Map;

/** Pending writes by path, laid over snapshots from the server. */
public final class MergedWrites {
    public final PathTree tree;

    public MergedWrites() {
        this(new PathTree());
    }

    private MergedWrites(PathTree tree) {
        this.tree = tree;
    }

    /** Records a write; it replaces the writes below its path and updates a write above it. */
    public void addWrite(NodePath path, DataNode node) {
        PathTree at = tree;
        for (int i = 0; i < path.names.size(); i++) {
            // An ancestor already holds a written node, so this write is merged into that node's
            // value instead of being stored as its own subtree. Example: after a write at q,
            // adding q/b/c = 3 rewrites q's node with its child b/c set to 3.
            if (at.value != null) {
                List<ChildName> rest = path.names.subList(i, path.names.size());
                at.value = replaceAt((DataNode) at.value, rest, node);
                return;
            }
            // No written node at this level yet, so the walk descends and creates empty subtrees
            // where needed for the final assignment.
            at = at.map.computeIfAbsent(path.names.get(i), name -> new PathTree());
        }
        // The new write covers everything below it, so deeper pending writes are dropped, and a
        // node that holds a value keeps no children.
        at.value = node;
        at.map.clear();
    }

    /**
     * Rebuilds the nodes from the target down to the end of the path and replaces the node found
     * there. Each level calls withChild on the current child, so siblings along the path are kept,
     * and an empty path replaces the target outright.
     */
    private static DataNode replaceAt(DataNode target, List<ChildName> path, DataNode node) {
        if (path.isEmpty()) {
            return node;
        }
        ChildName first = path.get(0);
        return target.withChild(first, replaceAt(target.immediateChild(first), path.subList(1, path.size()), node));
    }

    /** The node that a write at or above the path fully determines, else null. */
    public DataNode completeNodeAt(NodePath path) {
        PathTree at = tree;
        for (int i = 0; i < path.names.size(); i++) {
            // A written ancestor fully decides everything below it, so the answer is that node's
            // descendant at the remaining names.
            if (at.value != null) {
                return ((DataNode) at.value).nodeAt(new NodePath(path.names.subList(i, path.names.size())));
            }
            at = at.map.get(path.names.get(i));
            // No pending write reaches this path, so nothing is known about it.
            if (at == null) {
                return null;
            }
        }
        // At the end of the path this is the write stored exactly here, or null when only deeper
        // writes exist.
        return (DataNode) at.value;
    }

    /** The writes at and below the path, relative to it. */
    public MergedWrites childWrites(NodePath path) {
        // When a write at or above the path decides it, the result is a fresh one-node tree
        // holding that node, detached from this tree.
        DataNode complete = completeNodeAt(path);
        if (complete != null) {
            PathTree root = new PathTree();
            root.value = complete;
            return new MergedWrites(root);
        }
        PathTree at = tree;
        for (ChildName name : path.names) {
            at = at.map.get(name);
            if (at == null) {
                // No writes lie at or below the path, so the result is an empty set.
                return new MergedWrites();
            }
        }
        // The result wraps this tree's own subtree rather than a copy.
        return new MergedWrites(at);
    }

    public DataNode applyTo(DataNode node) {
        return apply(tree, node);
    }

    /**
     * A written node replaces the snapshot here entirely. Otherwise each child subtree is applied
     * to the snapshot's matching child and put back, in TreeMap key order. Example: a write b/c =
     * 3 turns {a: 1, b: {c: 2}} into {a: 1, b: {c: 3}}.
     */
    private static DataNode apply(PathTree writes, DataNode node) {
        if (writes.value != null) {
            return (DataNode) writes.value;
        }
        for (Map.Entry<ChildName, PathTree> entry : writes.map.entrySet()) {
            node = node.withChild(entry.getKey(), apply(entry.getValue(), node.immediateChild(entry.getKey())));
        }
        return node;
    }
}
