package unnamed;

/** A call that writes its request to the client's remote service and completes the source from the answer. */
public interface BinderCall {
    void accept(Object client, Object source);
}
