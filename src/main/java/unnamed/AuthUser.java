/*
 * Builds a user from its info entries: the first entry gives uid, and each later entry adds its
 * providerId to linkedProviders, in list order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** A signed-in user: the account's own info entry first, then one per linked provider. */
public final class AuthUser {
    public final AppInstance app;
    public final String uid;
    public final List<UserInfoEntry> infos;
    public final List<String> linkedProviders = new ArrayList<>();
    public UserMetadataInfo metadata;
    public String auxiliaryToken;
    public String auxiliaryValue;
    public List enrollments;
    public List mfaInfo;

    public AuthUser(AppInstance app, List<UserInfoEntry> infos) {
        this.app = app;
        this.infos = infos;
        // The list must hold at least one entry; an empty list throws IndexOutOfBoundsException
        // here.
        uid = infos.get(0).uid;
        // With three entries, two providers are recorded.
        for (UserInfoEntry info : infos.subList(1, infos.size())) {
            linkedProviders.add(info.providerId);
        }
    }

    public void setEnrollments(List enrollments) {
        this.enrollments = enrollments;
    }
}
