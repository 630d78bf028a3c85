package unnamed;

/** The name of one child in a data tree; names order as strings. */
public final class ChildName implements Comparable<ChildName> {
    public final String name;

    public ChildName(String name) {
        this.name = name;
    }

    @Override
    public int compareTo(ChildName other) {
        return name.compareTo(other.name);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ChildName && name.equals(((ChildName) other).name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return name;
    }
}
