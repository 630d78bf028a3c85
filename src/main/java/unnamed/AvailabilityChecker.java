package unnamed;

import android.content.Context;

import com.google.android.gms.common.GoogleApiAvailabilityLight;

/** Tells whether Google Play services of at least minVersion are available (0) or why not. */
public interface AvailabilityChecker {
    AvailabilityChecker DEFAULT = (context, minVersion) -> GoogleApiAvailabilityLight.getInstance().isGooglePlayServicesAvailable(context, minVersion);

    int getAvailabilityCode(Context context, int minVersion);
}
