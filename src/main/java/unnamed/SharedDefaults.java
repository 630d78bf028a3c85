package unnamed;

/** The defaults that all bound targets share. */
public final class SharedDefaults {
    public static final SharedDefaults INSTANCE = new SharedDefaults();

    private SharedDefaults() {}
}
