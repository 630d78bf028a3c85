package unnamed;

import java.util.concurrent.ScheduledExecutorService;

/** Runs a connection's work on its own executor. */
public final class ConnectionManager {
    public final ScheduledExecutorService executor;

    public ConnectionManager(ScheduledExecutorService executor) {
        this.executor = executor;
    }
}
