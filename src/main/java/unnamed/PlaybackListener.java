/*
 * Callback that receives each playback event posted to it.
 */
package unnamed;

public interface PlaybackListener {
    void onEvent(PlaybackEvent event);
}
