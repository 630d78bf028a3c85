/*
 * Hands a cue subtitle straight to the consumer on the caller's thread.
 */
package unnamed;

public final class SubtitleOutput {
    private SubtitleOutput() {}

    public static void deliver(CueSubtitle subtitle, CueConsumer consumer) {
        consumer.accept(subtitle);
    }
}
