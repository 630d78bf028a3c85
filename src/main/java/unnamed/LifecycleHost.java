/*
 * Lets an owner expose its lifecycle, whose state starts at INITIALIZED.
 */
package unnamed;

public interface LifecycleHost {
    Lifecycle getLifecycle();

    final class Lifecycle {
        public LifecycleState currentState = LifecycleState.INITIALIZED;
    }
}
