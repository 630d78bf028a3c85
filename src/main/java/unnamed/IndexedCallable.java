/*
 * Fetches crash settings as JSON: holder.primary must be a SettingsFetcher, whose url is requested
 * with HttpURLConnection. Statuses 200 to 203 are read; any other status is logged and gives null.
 */
package unnamed;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;

import org.json.JSONObject;

/** Fetches the settings JSON over HTTP from the fetcher in the holder's primary slot; null when there is none. */
public final class IndexedCallable implements Callable<JSONObject> {
    private final DispatchHolder holder;
    public final int tag;

    public IndexedCallable(DispatchHolder holder, int tag) {
        this.holder = holder;
        this.tag = tag;
    }

    @Override
    public JSONObject call() throws Exception {
        // A primary of any other type throws ClassCastException here.
        HttpURLConnection connection = (HttpURLConnection) new URL(((SettingsFetcher) holder.primary).url).openConnection();
        try {
            // getResponseCode sends the request, and network failures throw out of call.
            int code = connection.getResponseCode();
            if (code != 200 && code != 201 && code != 202 && code != 203) {
                Log.e("FirebaseCrashlytics", "Settings request failed; (status: " + code + ")");
                return null;
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] chunk = new byte[4096];
                // Copies 4096 bytes at a time until read returns -1 at end of stream.
                for (int n; (n = in.read(chunk)) != -1; ) {
                    body.write(chunk, 0, n);
                }
            }
            String text = body.toString(StandardCharsets.UTF_8.name()).trim();
            // A blank body gives null; a malformed body throws JSONException out of call.
            return text.isEmpty() ? null : new JSONObject(text);
        } finally {
            // Disconnects on every path, including early returns and exceptions.
            connection.disconnect();
        }
    }
}
