/*
 * Owns one ListenerRegistry, created with the group and never reassigned.
 */
package unnamed;

public final class ListenerGroup {
    public final ListenerRegistry registry = new ListenerRegistry();
}
