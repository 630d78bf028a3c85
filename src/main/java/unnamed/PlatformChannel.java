/*
 * Binds a DelegatingHandler to a named channel on a MessageDispatcher and wraps each answer or
 * failure with the codec.
 */
package unnamed;

import org.json.JSONObject;

/** A method channel: decodes each call, lets the handler answer it, encodes the reply. */
public final class PlatformChannel {
    public final MessageDispatcher messenger;
    public final String name;
    public final MessageCodecs codec;

    public PlatformChannel(MessageDispatcher messenger, String name, MessageCodecs codec) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
    }

    public void setHandler(DelegatingHandler handler) {
        messenger.setMessageHandler(name, message -> {
            // Decoding happens outside the try, so malformed input escapes to the dispatcher
            // instead of becoming an error reply.
            JSONObject call = codec.decodeMethodCall(message);
            try {
                // A missing "method" reads as an empty string, and missing "args" reads as null.
                return codec.encodeSuccess(handler.onMethodCall(call.optString("method"), call.opt("args")));
            } catch (UnsupportedOperationException notImplemented) {
                return null;
            } catch (RuntimeException e) {
                return codec.encodeError("error", e.getMessage());
            }
        });
    }
}
