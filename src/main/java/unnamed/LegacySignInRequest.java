package unnamed;

/** Asks the older identity service to sign the account out; read back with SignInRequest.CREATOR. */
public final class LegacySignInRequest extends SignInRequest {
    public LegacySignInRequest(String accountName) {
        super(accountName);
    }
}
