package unnamed;

/** An item that a ListenerGroup tracks by its hash. */
public class TrackedItem {
}
