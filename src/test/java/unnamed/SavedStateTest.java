/*
 * Drives a saved-state registry through a DispatchHolder that restores from and saves to Bundles.
 * All of the registry's state sits in one nested Bundle under a fixed key. The tests check that
 * restored entries and live providers are merged on save, that an empty registry writes nothing,
 * and that restore is allowed once and only before STARTED.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SavedStateTest {
    private static final String KEY = "androidx.lifecycle.BundlableSavedStateRegistry.key";
    private final LifecycleHost.Lifecycle lifecycle = new LifecycleHost.Lifecycle();
    /**
     * The registry reads the lifecycle through a supplier, so later changes to currentState take
     * effect.
     */
    private final SavedStateRegistryImpl registry = new SavedStateRegistryImpl(() -> lifecycle);
    private final DispatchHolder holder = new DispatchHolder(registry);

    private static Bundle bundleWith(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }

    @Test
    public void restoredEntriesAndProvidersAreSavedTogether() {
        Bundle restored = bundleWith("kept", "old");
        restored.putString("first", "old");
        Bundle saved = new Bundle();
        saved.putBundle(KEY, restored);
        // The restored Bundle is expected under KEY in the saved one, and restoring marks the
        // registry attached.
        holder.performRestore(saved);
        assertTrue(registry.attached);

        registry.providers.put("first", () -> bundleWith("n", "1"));
        registry.providers.put("second", () -> bundleWith("n", "2"));
        Bundle out = new Bundle();
        holder.saveState(out);
        Bundle combined = out.getBundle(KEY);
        // "kept" has no provider, so the restored value survives; "first" was restored too, but
        // the provider's fresh Bundle replaces it.
        assertEquals("old", combined.getString("kept"));
        assertEquals("1", combined.getBundle("first").getString("n"));
        assertEquals("2", combined.getBundle("second").getString("n"));
    }

    @Test
    public void emptyRegistryWritesNothing() {
        Bundle out = new Bundle();
        holder.saveState(out);
        // With nothing restored and no providers, not even the key is written.
        assertTrue(out.isEmpty());
    }

    @Test
    public void restoreOnlyOnceAndBeforeStarted() {
        // A null Bundle still counts as a restore, leaving restoredState null.
        holder.performRestore(null);
        assertTrue(registry.restored);
        assertNull(registry.restoredState);
        assertThrows(IllegalStateException.class, () -> holder.performRestore(null));

        lifecycle.currentState = LifecycleState.STARTED;
        // A fresh registry on the same lifecycle, now STARTED, refuses to restore and names the
        // state in its message.
        IllegalStateException late = assertThrows(IllegalStateException.class, () -> new DispatchHolder(new SavedStateRegistryImpl(() -> lifecycle)).performRestore(null));
        assertTrue(late.getMessage().contains("STARTED"));
    }
}
