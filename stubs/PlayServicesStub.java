/*
 * Stand-in for Google Play services' remote sign-in and authorization services, which are not
 * rebuilt here. One binder serves the service whose proxy class is named: it reads the callback
 * binder and the request in the order they were written and answers through the callback with a
 * status, and a result where the call has one, computed from the request and the accounts that
 * are signed in.
 */
package unnamed;

import android.accounts.Account;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.google.android.gms.auth.api.identity.AuthorizationRequest;
import com.google.android.gms.auth.api.identity.AuthorizationResult;
import com.google.android.gms.auth.api.identity.RevokeAccessRequest;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class PlayServicesStub extends Binder {
    public final Set<String> accounts;
    private final String service;

    public PlayServicesStub(Class<? extends BinderProxy> service, String... accounts) {
        this.service = service.getName();
        this.accounts = new HashSet<>(Arrays.asList(accounts));
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        data.enforceInterface(service);
        IBinder callback = data.readStrongBinder();
        boolean known;
        Parcelable result = null;
        if (service.equals(AuthorizationService.class.getName()) && code == 3) {
            Account account = data.readTypedObject(RevokeAccessRequest.CREATOR).getAccount();
            known = accounts.remove(account.name);
        } else if (service.equals(AuthorizationService.class.getName()) && code == 1) {
            AuthorizationRequest request = data.readTypedObject(AuthorizationRequest.CREATOR);
            Account account = request.getAccount();
            known = account == null ? !accounts.isEmpty() : accounts.contains(account.name);
            List<String> scopes = new ArrayList<>();
            for (Scope scope : request.getRequestedScopes()) {
                scopes.add(scope.getScopeUri());
            }
            result = new AuthorizationResult(null, "token:" + String.join(" ", scopes), null, scopes, null, null);
        } else if (code == 1) {
            String name = data.readTypedObject(SignInRequest.CREATOR).accountName;
            if (service.equals(LegacyIdentityService.class.getName())) {
                known = accounts.remove(name);
            } else {
                known = accounts.contains(name);
                Bundle signedIn = new Bundle();
                signedIn.putString("account", name);
                result = signedIn;
            }
        } else {
            return super.onTransact(code, data, reply, flags);
        }
        if (reply != null) {
            reply.writeNoException();
        }
        Parcel answer = Parcel.obtain();
        answer.writeTypedObject(known ? Status.RESULT_SUCCESS : new Status(CommonStatusCodes.SIGN_IN_REQUIRED, "Unknown account"), 0);
        answer.writeParcelable(known ? result : null, 0);
        callback.transact(1, answer, null, IBinder.FLAG_ONEWAY);
        answer.recycle();
        return true;
    }
}
