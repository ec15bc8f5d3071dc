// Stand-in for the AppsFlyer attribution SDK (com.appsflyer:af-android-sdk), which no registry serves here.
// Only the members the app calls. It sends nothing and attributes nothing; it keeps what it is given.
package com.appsflyer;

import android.content.Context;

public class AppsFlyerLib {
    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();

    private String devKey;
    private boolean advertisingIdsDisabled;
    private boolean started;

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    /** The conversion listener is never called: no attribution data exists here. */
    public AppsFlyerLib init(String key, AppsFlyerConversionListener conversionDataListener, Context context) {
        devKey = key;
        return this;
    }

    public void setDisableAdvertisingIdentifiers(boolean disable) {
        advertisingIdsDisabled = disable;
    }

    public void start(Context context) {
        started = devKey != null;
    }

    public boolean isStarted() {
        return started;
    }
}
