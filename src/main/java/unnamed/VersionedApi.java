package unnamed;

/** An API that needs Google Play services of at least its minimum version. */
public interface VersionedApi {
    int getMinVersion();
}
