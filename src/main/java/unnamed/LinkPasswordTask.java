/*
 * Links an email-and-password credential, passing "password" twice, then the credential's email
 * and its secret.
 */
package unnamed;

public final class LinkPasswordTask extends AuthTask {
    private final EmailCredential credential;

    public LinkPasswordTask(EmailCredential credential) {
        this.credential = credential;
    }

    @Override
    void run() {
        link("password", "password", credential.email, credential.secret);
    }
}
