/*
 * Marks lifecycle hosts that own saved state; it adds no members of its own.
 */
package unnamed;

public interface SavedStateOwner extends LifecycleHost {
}
