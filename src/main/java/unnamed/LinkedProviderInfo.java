/*
 * Mutable holder for one linked provider's identity and profile fields, all strings that stay null
 * until set.
 */
package unnamed;

public final class LinkedProviderInfo {
    public String uid;
    public String providerId;
    public String displayName;
    public String photoUrl;
    public String email;
    public String phoneNumber;
    public String rawUserInfo;
}
