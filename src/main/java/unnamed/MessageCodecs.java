/*
 * Decodes method calls and encodes replies as UTF-8 JSON through one shared instance.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** JSON method calls {"method", "args"}; replies [result] or [code, message, details]. */
public final class MessageCodecs {
    public static final MessageCodecs JSON = new MessageCodecs();

    private MessageCodecs() {}

    public JSONObject decodeMethodCall(ByteBuffer message) {
        // Reads every remaining byte, which advances the buffer's position to its limit.
        byte[] bytes = new byte[message.remaining()];
        message.get(bytes);
        try {
            return new JSONObject(new String(bytes, StandardCharsets.UTF_8));
        } catch (JSONException e) {
            // Malformed JSON surfaces as an unchecked IllegalArgumentException that keeps the
            // parser's message and cause.
            throw new IllegalArgumentException("Invalid method call: " + e.getMessage(), e);
        }
    }

    public ByteBuffer encodeSuccess(Object result) {
        // A null result becomes JSON null, so the reply array still has exactly one element; other
        // values go through JSONObject.wrap.
        return encode(new JSONArray().put(result == null ? JSONObject.NULL : JSONObject.wrap(result)));
    }

    public ByteBuffer encodeError(String code, String message) {
        // Error replies always carry three elements. The details are JSON null, and a null message
        // is also written as JSON null.
        return encode(new JSONArray().put(code).put(message == null ? JSONObject.NULL : message).put(JSONObject.NULL));
    }

    private static ByteBuffer encode(JSONArray envelope) {
        byte[] bytes = envelope.toString().getBytes(StandardCharsets.UTF_8);
        // The direct buffer is sized to the bytes, and flip sets the limit to their length and the
        // position to zero so the receiver reads from the start.
        return (ByteBuffer) ByteBuffer.allocateDirect(bytes.length).put(bytes).flip();
    }
}
