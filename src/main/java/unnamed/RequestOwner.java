package unnamed;

/** The API object that issues a legacy request; its callback stub keeps it as owner. */
public final class RequestOwner {
}
