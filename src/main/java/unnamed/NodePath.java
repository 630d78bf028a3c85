package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A path of child names from a tree's root; no names is the root itself. */
public final class NodePath {
    public final List<ChildName> names;

    public NodePath(ChildName... names) {
        this.names = Arrays.asList(names);
    }

    NodePath(List<ChildName> names) {
        this.names = names;
    }

    public NodePath append(NodePath path) {
        List<ChildName> joined = new ArrayList<>(names);
        joined.addAll(path.names);
        return new NodePath(joined);
    }

    public NodePath child(ChildName name) {
        return append(new NodePath(name));
    }
}
