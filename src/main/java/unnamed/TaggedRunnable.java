/*
 * Defers writing a connection message's text until run, so the write can be posted to another
 * thread; flag and tag are public fields that run does not use.
 */
package unnamed;

/** Tag 21: sends the message as text through the holder. */
public final class TaggedRunnable implements Runnable {
    private final DispatchHolder holder;
    private final ConnectionMessage message;
    public final boolean flag;
    public final int tag;

    public TaggedRunnable(DispatchHolder holder, ConnectionMessage message, boolean flag, int tag) {
        this.holder = holder;
        this.message = message;
        this.flag = flag;
        this.tag = tag;
    }

    @Override
    public void run() {
        holder.writeText(message.text);
    }
}
