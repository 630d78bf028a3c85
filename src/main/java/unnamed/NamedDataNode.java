/*
 * Immutable pairing of a child name with its data node.
 */
package unnamed;

public final class NamedDataNode {
    public final ChildName name;
    public final DataNode node;

    public NamedDataNode(ChildName name, DataNode node) {
        this.name = name;
        this.node = node;
    }
}
