/*
 * Crash settings with their cache lifetime in seconds and expiry time in epoch milliseconds.
 */
package unnamed;

public final class CrashSettings {
    public final int cacheDurationSeconds;
    public final long expiresAt;

    public CrashSettings(int cacheDurationSeconds, long expiresAt) {
        this.cacheDurationSeconds = cacheDurationSeconds;
        this.expiresAt = expiresAt;
    }
}
