package unnamed;

import android.os.Bundle;

import java.util.LinkedHashMap;

/** Saved state by key for an owner; providers keep their insertion order. */
public final class SavedStateRegistryImpl {
    public final SavedStateOwner owner;
    public final StateLock lock = new StateLock();
    public final LinkedHashMap<String, SavedStateProvider> providers = new LinkedHashMap<>();
    public boolean attached;
    public boolean restored;
    public Bundle restoredState;

    public SavedStateRegistryImpl(SavedStateOwner owner) {
        this.owner = owner;
    }

    public void performAttach() {
        attached = true;
    }
}
