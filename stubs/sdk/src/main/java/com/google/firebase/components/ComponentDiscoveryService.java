// Stand-in for Firebase's component registrar service (com.google.firebase:firebase-components).
// The app names the class only as a key; as in the real SDK it is a Service that binds nothing.
package com.google.firebase.components;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class ComponentDiscoveryService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
