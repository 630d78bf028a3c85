/*
 * Links a generic credential by passing its provider as both of the first two arguments, no
 * identifier, and its token.
 */
package unnamed;

public final class LinkCredentialTask extends AuthTask {
    private final AuthCredentialBase credential;

    public LinkCredentialTask(AuthCredentialBase credential) {
        this.credential = credential;
    }

    @Override
    void run() {
        link(credential.provider, credential.provider, null, credential.token);
    }
}
