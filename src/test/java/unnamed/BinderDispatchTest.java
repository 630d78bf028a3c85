/*
 * Runs each kind of DispatchHolder request against a PlayServicesStub and checks how its task
 * completes. The call helper builds a holder from the kind, owner and request, lets it act on the
 * client with a fresh TaskCompletionSource, and returns either the task's result or its exception,
 * so each test asserts on a single value. In these tests kind 17 is authorization, 16 is revoke,
 * 18 is sign-in and 15 is legacy sign-in.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.accounts.Account;
import android.os.Bundle;

import com.google.android.gms.auth.api.identity.AuthorizationRequest;
import com.google.android.gms.auth.api.identity.AuthorizationResult;
import com.google.android.gms.auth.api.identity.RevokeAccessRequest;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Robolectric supplies the Android classes the stubs and requests use, such as Bundle and Binder.
 */
@RunWith(RobolectricTestRunner.class)
public class BinderDispatchTest {
    /**
     * Shared account whose name matches the one each stub is seeded with.
     */
    private static final Account ACCOUNT = new Account("a@x", "com.google");

    private static Object call(int kind, Object owner, Object request, RemoteClient client) {
        TaskCompletionSource source = new TaskCompletionSource<>();
        new DispatchHolder(kind, owner, request).accept(client, source);
        // The task must already be complete when read; a pending task is not successful and its
        // exception is null, which would be returned instead.
        return source.getTask().isSuccessful() ? source.getTask().getResult() : source.getTask().getException();
    }

    @Test
    public void authorizationAnswersWithTokenForTheScopes() {
        AuthorizationRequest request = AuthorizationRequest.builder()
                .setRequestedScopes(List.of(new Scope("s1"), new Scope("s2"))).setAccount(ACCOUNT).build();
        // The stub knows only a@x, the account the request names.
        PlayServicesStub services = new PlayServicesStub(AuthorizationService.class, "a@x");
        AuthorizationResult result = (AuthorizationResult) call(17, new AuthApiClient(), request, new AuthorizationApiClient(services));
        // The expected token is "token:" followed by the scope names joined by spaces.
        assertEquals("token:s1 s2", result.getAccessToken());
    }

    @Test
    public void revokeRemovesTheAccountAndRefusesItThen() {
        RevokeAccessRequest request = RevokeAccessRequest.builder().setAccount(ACCOUNT).setScopes(List.of(new Scope("s1"))).build();
        PlayServicesStub services = new PlayServicesStub(AuthorizationService.class, "a@x");
        // A successful revoke completes with null and removes the account from the stub.
        assertEquals(null, call(16, new AuthApiClient(), request, new AuthorizationApiClient(services)));
        assertFalse(services.accounts.contains("a@x"));
        // Revoking again once the account is gone fails with SIGN_IN_REQUIRED.
        ApiException refused = (ApiException) call(16, new AuthApiClient(), request, new AuthorizationApiClient(services));
        assertEquals(CommonStatusCodes.SIGN_IN_REQUIRED, refused.getStatusCode());
    }

    @Test
    public void signInAnswersWithTheAccountOrFails() {
        SignInApiClient client = new SignInApiClient(new PlayServicesStub(SignInService.class, "a@x"));
        // A known account yields a Bundle naming it, while the unknown b@x fails with an
        // ApiException.
        assertEquals("a@x", ((Bundle) call(18, new AuthApiClient(), new SignInRequest("a@x"), client)).getString("account"));
        assertEquals(ApiException.class, call(18, new AuthApiClient(), new SignInRequest("b@x"), client).getClass());
    }

    @Test
    public void legacySignInCompletesWithoutResult() {
        PlayServicesStub services = new PlayServicesStub(LegacyIdentityService.class, "a@x");
        // Legacy sign-in completes with null and, like revoke, takes the account out of the stub.
        assertEquals(null, call(15, new RequestOwner(), new LegacySignInRequest("a@x"), new LegacyIdentityClient(services)));
        assertFalse(services.accounts.contains("a@x"));
    }
}
