package unnamed;

/** The monitor that guards a registry's providers. */
public final class StateLock {
}
