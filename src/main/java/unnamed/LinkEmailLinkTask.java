/*
 * Links an email credential by sign-in link, passing "password" and "emailLink", the credential's
 * email, and the given link data where other tasks pass a token or secret.
 */
package unnamed;

public final class LinkEmailLinkTask extends AuthTask {
    private final EmailCredential credential;
    private final String linkData;

    public LinkEmailLinkTask(EmailCredential credential, String linkData) {
        this.credential = credential;
        this.linkData = linkData;
    }

    @Override
    void run() {
        link("password", "emailLink", credential.email, linkData);
    }
}
