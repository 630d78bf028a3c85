/*
 * Receives each subtitle that a CueTextParser produces.
 */
package unnamed;

public interface CueConsumer {
    void accept(CueSubtitle subtitle);
}
