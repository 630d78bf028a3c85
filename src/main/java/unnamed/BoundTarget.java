package unnamed;

/** A target that a kind-1 holder is bound to. */
public class BoundTarget {
}
