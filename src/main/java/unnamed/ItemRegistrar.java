/*
 * Receives each TrackedItem to be registered.
 */
package unnamed;

public interface ItemRegistrar {
    void register(TrackedItem item);
}
