/*
 * Exercises sign-in helpers reached through DispatchHolder. They link an email credential to a
 * user, build a user from account info, read issue and expiry times from token claims, and route
 * responses and error codes to callbacks. The backend records each request it receives as text, so
 * tests can check what was sent. The linker runs its work on a direct executor, so each
 * linkCredential call has finished by the time it returns.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    private final SignInBackend backend = new SignInBackend();
    private final AppInstance app = new AppInstance(backend);
    /**
     * Runnable::run runs each task on the calling thread, so the returned Task is already complete
     * and getResult needs no wait.
     */
    private final DispatchHolder linker = new DispatchHolder(21, null, (Executor) Runnable::run);
    private final List<AuthUser> updates = new ArrayList<>();

    @Test
    public void linkingAddsTheProviderOrRefusesARepeat() {
        AuthUser user = DispatchHolder.buildFirebaseUser(app, backend.signUp("a@x"));
        // A password link adds the "password" provider, passes the new user to the update callback
        // once, and records one request with email and secret.
        Task linked = linker.linkCredential(app, user, new EmailCredential("a@x", "secret"), null, updates::add);
        AuthUser result = (AuthUser) linked.getResult();
        assertEquals(List.of("password"), result.linkedProviders);
        assertEquals(List.of(result), updates);
        assertEquals(List.of("password a@x secret"), backend.requests);

        // Linking a password again on a user who already has it fails with 17015, and no request
        // reaches the backend.
        Task again = linker.linkCredential(app, result, new EmailCredential("a@x", "other"), null, updates::add);
        assertEquals(17015, ((ApiException) again.getException()).getStatusCode());
        assertEquals(1, backend.requests.size());

        AuthUser other = DispatchHolder.buildFirebaseUser(app, backend.signUp("b@x"));
        // An empty password together with link data sends an email-link request instead.
        linker.linkCredential(app, other, new EmailCredential("b@x", ""), "link-data", updates::add);
        assertEquals("emailLink b@x link-data", backend.requests.get(1));

        // An account the backend never signed up is refused with 17011.
        AuthUser stranger = DispatchHolder.buildFirebaseUser(app, accountWith("uid9"));
        Task refused = linker.linkCredential(app, stranger, new EmailCredential("c@x", "s"), null, updates::add);
        assertEquals(17011, ((ApiException) refused.getException()).getStatusCode());
    }

    private static AccountInfo accountWith(String localId) {
        AccountInfo account = new AccountInfo();
        account.localId = localId;
        return account;
    }

    @Test
    public void userListsAccountThenEachProvider() {
        AccountInfo account = accountWith("uid1");
        account.emailVerified = true;
        for (String provider : new String[] {"password", "phone"}) {
            LinkedProviderInfo info = new LinkedProviderInfo();
            info.providerId = provider;
            account.providerInfos.items.add(info);
        }
        AuthUser user = DispatchHolder.buildFirebaseUser(app, account);
        // One entry for the account itself, followed by one per linked provider: 1 + 2 = 3.
        assertEquals(3, user.infos.size());
        assertEquals("firebase", user.infos.get(0).providerId);
        assertTrue(user.infos.get(0).emailVerified);
        // The account's verified flag is copied only to the first entry; provider entries stay
        // false.
        assertFalse(user.infos.get(2).emailVerified);
        assertNotNull(user.mfaInfo);
        // An account with an empty local id cannot become a user.
        assertThrows(IllegalArgumentException.class, () -> DispatchHolder.buildFirebaseUser(app, accountWith("")));
    }

    @Test
    public void tokenClaimsGiveIssueAndExpiry() throws Exception {
        DispatchHolder times = DispatchHolder.parseJwtToken("{\"iat\": 100, \"exp\": 3700}");
        // iat lands in primary and exp in secondary, both as Long.
        assertEquals(100L, times.primary);
        assertEquals(3700L, times.secondary);
        // Text that is not JSON fails with UnsupportedEncodingException rather than a JSON error.
        assertThrows(UnsupportedEncodingException.class, () -> DispatchHolder.parseJwtToken("not json"));
    }

    /**
     * Records what each callback receives in call order, so one list shows the whole sequence
     * across holders.
     */
    private static final class Recorder implements AuthCallbacks {
        final List<Object> seen = new ArrayList<>();

        @Override
        public void onFailure(Status status) {
            seen.add(status.getStatusCode());
        }

        @Override
        public void onPhoneEnrollmentStarted(String sessionInfo) {
            seen.add(sessionInfo);
        }

        @Override
        public void onTotpEnrollmentStarted(MfaEnrollmentResponse response) {
            seen.add(response);
        }

        @Override
        public void onTokenReady(SecureToken token) {
            // Only expiresIn is kept, which shows the lifetime computed from the claims.
            seen.add(token.expiresIn);
        }
    }

    @Test
    public void responsesAndErrorsReachTheCallbacks() {
        Recorder callbacks = new Recorder();
        MfaEnrollmentResponse response = new MfaEnrollmentResponse("session");
        // A phone enrollment reports the response's session string; a TOTP enrollment reports the
        // whole response object.
        new DispatchHolder(new AuthRequestRunner(), new PhoneMfaEnrollmentRequest(), callbacks).onResponse(response);
        new DispatchHolder(new AuthRequestRunner(), new TotpMfaEnrollmentRequest(), callbacks).onResponse(response);
        DispatchHolder unknown = new DispatchHolder(new AuthRequestRunner(), new MfaEnrollmentRequest() {}, callbacks);
        // A request of neither kind is refused.
        assertThrows(IllegalArgumentException.class, () -> unknown.onResponse(response));
        // USER_NOT_FOUND reaches onFailure as 17011.
        unknown.onError("USER_NOT_FOUND");

        DispatchHolder token = new DispatchHolder(7, callbacks, new AuthOperation(new AuthRequestRunner()));
        // The claims are URL-safe base64 with no padding or wrapping, and they form the middle
        // dot-separated part of the token.
        String claims = Base64.encodeToString("{\"iat\":100,\"exp\":3700}".getBytes(StandardCharsets.UTF_8),
                Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
        // expiresIn = exp − iat = 3700 − 100 = 3600.
        token.onResponse(new TokenResponse("header." + claims + ".signature", "refresh"));
        // The error still maps to 17021 with trailing detail after the code.
        token.onError("TOKEN_EXPIRED : old");
        assertEquals(List.of("session", response, 17011, 3600L, 17021), callbacks.seen);
    }
}
