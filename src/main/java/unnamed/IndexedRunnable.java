package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

/** Runs a queued auth task and completes its source with the user or the error. */
public final class IndexedRunnable implements Runnable {
    public final int tag;
    public DispatchHolder owner;
    public AuthTask task;
    public TaskCompletionSource source;

    public IndexedRunnable(int tag) {
        this.tag = tag;
    }

    @Override
    public void run() {
        task.run();
        if (task.error != null) {
            source.setException(task.error);
        } else {
            source.setResult(task.result);
        }
    }
}
