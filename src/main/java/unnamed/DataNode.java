/*
 * Immutable data tree node: a value makes it a leaf, otherwise its children sit in a TreeMap keyed
 * by ChildName. Updates such as withChild copy the map and return a new node, and
 * EmptyDataNode.EMPTY stands for absent or emptied nodes.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/** An immutable tree value: a leaf value, or children kept in name order. */
public class DataNode implements Iterable<NamedDataNode> {
    public final Object value;
    private final TreeMap<ChildName, DataNode> children;

    public DataNode(Object value) {
        this(value, new TreeMap<>());
    }

    private DataNode(Object value, TreeMap<ChildName, DataNode> children) {
        this.value = value;
        this.children = children;
    }

    public boolean isLeaf() {
        return value != null;
    }

    public boolean isEmpty() {
        return value == null && children.isEmpty();
    }

    public DataNode immediateChild(ChildName name) {
        DataNode child = children.get(name);
        // A missing child gives EMPTY rather than null, so nodeAt can walk past missing names and
        // end on EMPTY.
        return child == null ? EmptyDataNode.EMPTY : child;
    }

    public DataNode nodeAt(NodePath path) {
        DataNode node = this;
        for (ChildName name : path.names) {
            node = node.immediateChild(name);
        }
        return node;
    }

    /** A new node with the child replaced; an empty child removes it, and a leaf loses its value. */
    public DataNode withChild(ChildName name, DataNode node) {
        TreeMap<ChildName, DataNode> copy = new TreeMap<>(children);
        if (node.isEmpty()) {
            copy.remove(name);
        } else {
            copy.put(name, node);
        }
        // Removing the only child of a node returns EMPTY instead of a new empty node.
        return copy.isEmpty() ? EmptyDataNode.EMPTY : new DataNode(null, copy);
    }

    @Override
    public Iterator<NamedDataNode> iterator() {
        // The list follows name order because the map is a TreeMap.
        List<NamedDataNode> named = new ArrayList<>();
        for (Map.Entry<ChildName, DataNode> entry : children.entrySet()) {
            named.add(new NamedDataNode(entry.getKey(), entry.getValue()));
        }
        return named.iterator();
    }

    @Override
    public boolean equals(Object other) {
        // Values compare by String.valueOf, so a leaf holding 1 equals a leaf holding "1", and a
        // missing value compares as "null".
        return other instanceof DataNode && String.valueOf(value).equals(String.valueOf(((DataNode) other).value))
                && children.equals(((DataNode) other).children);
    }

    @Override
    public int hashCode() {
        // Uses only children, which equal nodes share, so equals and hashCode agree.
        return children.hashCode();
    }

    @Override
    public String toString() {
        return isLeaf() ? value.toString() : children.toString();
    }
}
