/*
 * Writes its state into the Bundle passed in for saving.
 */
package unnamed;

import android.os.Bundle;

public interface StateSink {
    void saveState(Bundle outState);
}
