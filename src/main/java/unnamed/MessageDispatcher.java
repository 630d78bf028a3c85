package unnamed;

import java.nio.ByteBuffer;
import java.util.function.Function;

/** Carries binary messages between the app and the UI engine; a handler turns a message into its reply (null for none). */
public interface MessageDispatcher {
    void setMessageHandler(String channel, Function<ByteBuffer, ByteBuffer> handler);
}
