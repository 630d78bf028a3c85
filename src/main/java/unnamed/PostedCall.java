package unnamed;

/** Tag 25: gives the event to the listener of the holder it was posted from. */
public final class PostedCall implements Runnable {
    public final int tag;
    private final DispatchHolder holder;
    private final PlaybackEvent event;

    public PostedCall(int tag, DispatchHolder holder, PlaybackEvent event) {
        this.tag = tag;
        this.holder = holder;
        this.event = event;
    }

    @Override
    public void run() {
        ((PlaybackListener) holder.secondary).onEvent(event);
    }
}
