/*
 * Stand-in for the sign-in backend, a remote account service that is not rebuilt here. It keeps
 * accounts in memory, records each request it is asked, and really links a provider to an
 * account or refuses (an unknown user, a provider already linked) with the backend's error string.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class SignInBackend {
    public final List<String> requests = new ArrayList<>();
    private final Map<String, AccountInfo> accounts = new HashMap<>();

    public AccountInfo signUp(String email) {
        AccountInfo account = new AccountInfo();
        account.localId = "uid" + (accounts.size() + 1);
        account.email = email;
        account.creationTime = account.lastSignInTime = System.currentTimeMillis();
        accounts.put(account.localId, account);
        return account;
    }

    public void link(String localId, String providerId, String signInMethod, String identifier, String secret, AuthResponseCallback reply) {
        requests.add(signInMethod + " " + identifier + " " + secret);
        AccountInfo account = accounts.get(localId);
        if (account == null) {
            reply.onError("USER_NOT_FOUND");
            return;
        }
        for (LinkedProviderInfo linked : account.providerInfos.items) {
            if (linked.providerId.equals(providerId)) {
                reply.onError("PROVIDER_ALREADY_LINKED");
                return;
            }
        }
        LinkedProviderInfo info = new LinkedProviderInfo();
        info.providerId = providerId;
        info.uid = identifier == null ? localId : identifier;
        if ("phone".equals(providerId)) {
            info.phoneNumber = identifier;
        } else {
            info.email = identifier;
        }
        account.providerInfos.items.add(info);
        reply.onResponse(account);
    }
}
