package unnamed;

/** Read by a running timed task: set once the task is cancelled. */
public final class TimeoutFlag {
    public volatile boolean cancelled;
}
