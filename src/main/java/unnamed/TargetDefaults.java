package unnamed;

public final class TargetDefaults {
    public static final TargetDefaults INSTANCE = new TargetDefaults();

    private TargetDefaults() {}
}
