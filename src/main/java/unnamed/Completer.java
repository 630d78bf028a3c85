package unnamed;

/** Completes its future with a value. */
public final class Completer {
    public final CancellableFuture future;

    public Completer(CancellableFuture future) {
        this.future = future;
    }

    public boolean set(Object value) {
        return future.complete(value);
    }
}
