/*
 * Makes request metadata that is always stamped with API version 1.
 */
package unnamed;

public final class ApiMetadataFactory {
    private ApiMetadataFactory() {}

    public static ApiMetadata create() {
        return new ApiMetadata(1);
    }
}
