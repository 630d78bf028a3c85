/*
 * Phone credential that passes "phone" and the SMS code to the base constructor and keeps the
 * phone number itself.
 */
package unnamed;

public final class PhoneCredential extends AuthCredentialBase {
    public final String phoneNumber;

    public PhoneCredential(String phoneNumber, String smsCode) {
        super("phone", smsCode);
        this.phoneNumber = phoneNumber;
    }
}
