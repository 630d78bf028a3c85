/*
 * Writes each payload as one WebSocket frame straight to the stream and flushes it, turning I/O
 * failures into UncheckedIOException.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** Writes WebSocket frames (final, unmasked) to its output. */
public final class MessageWriter {
    public static final Charset CHARSET = StandardCharsets.UTF_8;

    public DispatchHolder owner;
    private final OutputStream output;

    public MessageWriter(OutputStream output) {
        this.output = output;
    }

    public void writeFrame(byte type, byte[] payload) {
        try {
            // 0x80 sets the final-fragment bit, and type supplies the opcode in the low bits.
            output.write(0x80 | type);
            // The length uses the shortest form: one byte below 126, then 126 plus two big-endian
            // bytes below 65536, else 127 plus eight bytes. Example: a 300-byte payload writes
            // 126, 1, 44, because write keeps only the low eight bits.
            if (payload.length < 126) {
                output.write(payload.length);
            } else if (payload.length < 65536) {
                output.write(126);
                output.write(payload.length >> 8);
                output.write(payload.length);
            } else {
                output.write(127);
                // Writes eight bytes, most significant first; the top four are zero because an
                // array length fits in a non-negative int.
                for (int shift = 56; shift >= 0; shift -= 8) {
                    output.write((int) ((long) payload.length >> shift));
                }
            }
            output.write(payload);
            output.flush();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
