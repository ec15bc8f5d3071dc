// Stand-in for Google Identity Services sign-in (com.google.android.gms:play-services-auth), which no
// registry serves here. Only the members the app calls. See SignInClient for what the stand-in does.
package com.google.android.gms.auth.api.identity;

import android.content.Context;

public final class Identity {
    private Identity() {}

    public static SignInClient getSignInClient(Context context) {
        return new StandInSignInClient(context.getApplicationContext());
    }
}
