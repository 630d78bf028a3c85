package unnamed;

import org.json.JSONObject;

/**
 * Does the work its holder's role hands on: tag 15 answers the text-input channel's method
 * calls; parseSettings reads crash settings.
 */
public final class DelegatingHandler {
    public final DispatchHolder holder;
    public final int tag;

    public DelegatingHandler(DispatchHolder holder, int tag) {
        this.holder = holder;
        this.tag = tag;
    }

    /** The settings, expiring cache_duration seconds (an hour when unset) from now. */
    public CrashSettings parseSettings(JSONObject json) {
        int cacheDuration = json.optInt("cache_duration", 3600);
        return new CrashSettings(cacheDuration, System.currentTimeMillis() + cacheDuration * 1000L);
    }

    /** The reply to a text-input call; a method the channel does not know throws UnsupportedOperationException. */
    public Object onMethodCall(String method, Object args) {
        switch (method) {
            case "TextInput.show":
            case "TextInput.hide":
            case "TextInput.setClient":
            case "TextInput.clearClient":
            case "TextInput.setEditingState":
                return null;
            default:
                throw new UnsupportedOperationException(method);
        }
    }
}
