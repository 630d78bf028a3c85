/*
 * Accepts playback events through postMessage.
 */
package unnamed;

public interface EventSink {
    void postMessage(PlaybackEvent event);
}
