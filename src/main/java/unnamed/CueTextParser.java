/*
 * Parses length bytes from offset and passes the subtitles to output.
 */
package unnamed;

public interface CueTextParser {
    void parse(byte[] data, int offset, int length, CueConsumer output);
}
