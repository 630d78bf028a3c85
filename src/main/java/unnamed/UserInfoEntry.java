/*
 * Mutable profile record for one user or provider; the photo is kept both as a string and as a
 * Uri.
 */
package unnamed;

import android.net.Uri;

public final class UserInfoEntry {
    public String uid;
    public String providerId;
    public String email;
    public String displayName;
    public String photoUrl;
    public Uri photoUri;
    public boolean emailVerified;
    public String rawUserInfo;
    public String phoneNumber;
}
