/*
 * Wraps one text message for a connection.
 */
package unnamed;

public final class ConnectionMessage {
    public final String text;

    public ConnectionMessage(String text) {
        this.text = text;
    }
}
