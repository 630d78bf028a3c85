package unnamed;

/** Something that happened during playback, such as a state change. */
public final class PlaybackEvent {
    public final String name;

    public PlaybackEvent(String name) {
        this.name = name;
    }
}
