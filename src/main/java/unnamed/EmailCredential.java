package unnamed;

/** An email with a password as secret, or with no secret when it signs in by email link. */
public final class EmailCredential extends AuthCredentialBase {
    public final String email;
    public final String secret;

    public EmailCredential(String email, String secret) {
        super("password", secret);
        this.email = email;
        this.secret = secret;
    }
}
