/*
 * Fetches crash settings JSON from a local HTTP server, using a fetcher and a controller joined by
 * a DispatchHolder. Each test then checks what the controller applied, what the cache file holds,
 * and the instance id stored in shared preferences. The helper asserts that the fetch has finished
 * before the server closes.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.Executors;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();
    private final Context context = RuntimeEnvironment.getApplication();

    private SettingsController fetchFrom(String json, File cacheFile) throws Exception {
        // The installation id "id1" is expected to end up in preferences after a successful fetch.
        SettingsController controller = new SettingsController(new DelegatingHandler(null, 9), new SettingsCache(cacheFile), new InstallIdentity("id1"), context);
        try (SettingsServer server = new SettingsServer(json)) {
            SettingsFetcher fetcher = new SettingsFetcher(new ExecutorHolder(Executors.newSingleThreadExecutor()), server.url());
            // The task from then(null) must already be complete here, so the fetch has ended
            // inside the try, before the server stops.
            assertTrue(new DispatchHolder(2, fetcher, controller).then(null).isComplete());
        }
        return controller;
    }

    private String instanceId() {
        // Null when no fetch has stored an id.
        return context.getSharedPreferences("com.google.firebase.crashlytics", 0).getString("existing_instance_identifier", null);
    }

    @Test
    public void fetchedSettingsAreCachedAndApplied() throws Exception {
        File cacheFile = folder.newFile("settings.json");
        long before = System.currentTimeMillis();
        SettingsController controller = fetchFrom("{\"cache_duration\": 3600, \"features\": {}}", cacheFile);

        CrashSettings settings = controller.resultRef.get().getTask().getResult();
        // expiresAt is the fetch time plus cache_duration × 1000. With 3600 s that is 3600000 ms
        // after a time between before and now.
        assertTrue(settings.expiresAt >= before + 3600_000 && settings.expiresAt <= System.currentTimeMillis() + 3600_000);
        // The cache holds the server's fields plus the computed expires_at.
        JSONObject cached = new JSONObject(new String(Files.readAllBytes(cacheFile.toPath()), "UTF-8"));
        assertEquals(settings.expiresAt, cached.getLong("expires_at"));
        assertEquals(3600, cached.getInt("cache_duration"));
        assertEquals("id1", instanceId());
        assertEquals(settings, controller.settingsRef.get());
    }

    @Test
    public void unwritableCacheStillAppliesSettings() throws Exception {
        // A folder cannot be written as the cache file, yet the fetched duration of 60 is still
        // applied.
        SettingsController controller = fetchFrom("{\"cache_duration\": 60}", folder.newFolder("cache"));
        assertEquals(60, controller.settingsRef.get().cacheDurationSeconds);
    }

    @Test
    public void emptyAnswerChangesNothing() throws Exception {
        File cacheFile = folder.newFile("settings.json");
        // An empty body is sent with no content length. It leaves no settings, an incomplete
        // result task, an empty cache file and no stored id.
        SettingsController controller = fetchFrom("", cacheFile);
        assertNull(controller.settingsRef.get());
        assertFalse(controller.resultRef.get().getTask().isComplete());
        assertEquals(0, cacheFile.length());
        assertNull(instanceId());
    }
}
