package unnamed;

/** Lets the owner reach its registry. */
public final class SavedStateAdapter {
    public final SavedStateRegistryImpl registry;

    public SavedStateAdapter(SavedStateRegistryImpl registry) {
        this.registry = registry;
    }
}
