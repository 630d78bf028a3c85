package unnamed;

/** A credential from a sign-in provider, such as an id token from google.com. */
public class AuthCredentialBase {
    public final String provider;
    public final String token;

    public AuthCredentialBase(String provider, String token) {
        this.provider = provider;
        this.token = token;
    }

    public String getProviderName() {
        return provider;
    }
}
