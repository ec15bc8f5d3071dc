// Stand-in for Google Identity Services sign-in (play-services-auth): the client Identity hands out.
// No Google account exists on this machine, so beginSignIn fails as the real client does when it finds
// no credential (CommonStatusCodes.CANCELED), unless a test names an account in the system property
// "standin.google.account" (an e-mail). Then beginSignIn succeeds with a pending intent whose result
// carries the id token "test-google-id:<e-mail>", which the replacement server accepts.
package com.google.android.gms.auth.api.identity;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

final class StandInSignInClient implements SignInClient {
    static final String EXTRA_ID_TOKEN = "standin.google.id_token";
    static final String EXTRA_ID = "standin.google.id";

    private final Context context;

    StandInSignInClient(Context context) {
        this.context = context;
    }

    @Override
    public Task<BeginSignInResult> beginSignIn(BeginSignInRequest signInRequest) {
        String account = System.getProperty("standin.google.account");
        if (account == null || account.isEmpty()) {
            return Tasks.forException(new ApiException(
                    new Status(CommonStatusCodes.CANCELED, "Cannot find a matching credential.")));
        }
        Intent result = new Intent("standin.google.SIGN_IN")
                .setPackage(context.getPackageName())
                .putExtra(EXTRA_ID, account)
                .putExtra(EXTRA_ID_TOKEN, "test-google-id:" + account);
        PendingIntent pendingIntent = PendingIntent.getActivity(
                context, 0, result, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        return Tasks.forResult(new BeginSignInResult(pendingIntent));
    }

    @Override
    public SignInCredential getSignInCredentialFromIntent(Intent data) throws ApiException {
        if (data == null || data.getStringExtra(EXTRA_ID) == null) {
            throw new ApiException(new Status(CommonStatusCodes.INTERNAL_ERROR, "No credential in the result."));
        }
        String id = data.getStringExtra(EXTRA_ID);
        return new SignInCredential(id, id, data.getStringExtra(EXTRA_ID_TOKEN));
    }

    @Override
    public Task<Void> signOut() {
        return Tasks.forResult(null);
    }
}
