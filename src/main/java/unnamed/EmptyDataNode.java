/*
 * The single shared empty node; the private constructor allows no other instances.
 */
package unnamed;

public final class EmptyDataNode extends DataNode {
    public static final DataNode EMPTY = new EmptyDataNode();

    private EmptyDataNode() {
        super(null);
    }
}
