/*
 * Links a phone credential, passing "phone" twice, then the credential's phone number and its
 * token.
 */
package unnamed;

public final class LinkPhoneTask extends AuthTask {
    private final PhoneCredential credential;

    public LinkPhoneTask(PhoneCredential credential, int unused) {
        this.credential = credential;
    }

    @Override
    void run() {
        link("phone", "phone", credential.phoneNumber, credential.token);
    }
}
