package unnamed;

import com.google.android.gms.common.api.Status;

/** Where an auth flow reports its outcome. */
public interface AuthCallbacks {
    void onFailure(Status status);

    void onPhoneEnrollmentStarted(String sessionInfo);

    void onTotpEnrollmentStarted(MfaEnrollmentResponse response);

    void onTokenReady(SecureToken token);
}
