package unnamed;

/** The API object that issues an authorization or sign-in request; its callback stub keeps it as owner. */
public final class AuthApiClient {
}
