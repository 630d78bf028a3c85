/*
 * Stand-in for the UI engine's binary messenger, which is not rebuilt here: a message sent on a
 * channel goes to the handler set for that channel, and its reply comes back.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

public final class EngineMessenger implements MessageDispatcher {
    private final Map<String, Function<ByteBuffer, ByteBuffer>> handlers = new HashMap<>();

    @Override
    public void setMessageHandler(String channel, Function<ByteBuffer, ByteBuffer> handler) {
        handlers.put(channel, handler);
    }

    /** The handler's reply; null when no handler is set or it gives no reply. */
    public ByteBuffer send(String channel, ByteBuffer message) {
        Function<ByteBuffer, ByteBuffer> handler = handlers.get(channel);
        return handler == null ? null : handler.apply(message);
    }
}
