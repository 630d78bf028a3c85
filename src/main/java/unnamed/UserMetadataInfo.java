/*
 * Immutable pair of last sign-in and creation times; the constructor takes last sign-in first.
 */
package unnamed;

public final class UserMetadataInfo {
    public final long lastSignInTime;
    public final long creationTime;

    public UserMetadataInfo(long lastSignInTime, long creationTime) {
        this.lastSignInTime = lastSignInTime;
        this.creationTime = creationTime;
    }
}
