/*
 * Keeps its collaborators in final fields and exposes the applied settings and the pending result
 * through AtomicReferences, so other threads can read or swap them atomically.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;

/** Holds what applying fetched crash settings needs, and the settings once applied. */
public final class SettingsController {
    public final DelegatingHandler parser;
    public final SettingsCache cache;
    public final InstallIdentity identity;
    public final Context context;
    /**
     * Stays null until settings are applied.
     */
    public final AtomicReference<CrashSettings> settingsRef = new AtomicReference<>();
    /**
     * Starts with an incomplete TaskCompletionSource, so its task can be handed out before any
     * settings exist.
     */
    public final AtomicReference<TaskCompletionSource<CrashSettings>> resultRef = new AtomicReference<>(new TaskCompletionSource<>());

    public SettingsController(DelegatingHandler parser, SettingsCache cache, InstallIdentity identity, Context context) {
        this.parser = parser;
        this.cache = cache;
        this.identity = identity;
        this.context = context;
    }

    public static void logSettings(String message, JSONObject json) {
        // The string is built only when the FirebaseCrashlytics tag logs at debug level, so the
        // JSON is not serialized otherwise.
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            // Message and JSON are joined with no separator, so the message should end with its
            // own spacing.
            Log.d("FirebaseCrashlytics", message + json.toString(), null);
        }
    }
}
