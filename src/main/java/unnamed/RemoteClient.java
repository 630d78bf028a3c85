package unnamed;

import android.os.IBinder;

/** A client connected to a remote service through its binder. */
public abstract class RemoteClient {
    final IBinder remote;

    protected RemoteClient(IBinder remote) {
        this.remote = remote;
    }

    public abstract BinderProxy getService();
}
