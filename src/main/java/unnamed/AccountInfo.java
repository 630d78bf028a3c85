/*
 * Holds an account record as the sign-in backend returns it, with linked providers gathered in
 * providerInfos; AuthTask casts each response to this type.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** An account as the sign-in backend reports it. */
public final class AccountInfo implements AuthResponse {
    public String localId;
    public String email;
    public String displayName;
    public String photoUrl;
    public boolean emailVerified;
    public String phoneNumber;
    /**
     * Final and created empty, so callers add to items rather than replace the list.
     */
    public final ProviderList providerInfos = new ProviderList();
    public long lastSignInTime;
    public long creationTime;
    public String auxiliaryToken;
    public String auxiliaryValue;
    public List enrollmentData;
    public List mfaInfo;

    public static final class ProviderList {
        public final List<LinkedProviderInfo> items = new ArrayList<>();
    }
}
