/*
 * Decides once, at construction, whether data collection is on by default for the named Firebase
 * app: a value stored in that app's shared preferences wins, else the manifest meta-data flag,
 * else true.
 */
package firebase.collection;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import devicecontext.ContextLock;

import devicestorage.StorageContexts;

public final class DataCollectionConfig {
    public final boolean dataCollectionEnabled;

    public DataCollectionConfig(Context context, String str) {
        // Reading the field initializes its class before the storage context is created.
        Object lock = ContextLock.lock;
        Context context2 = StorageContexts.storageContext(context);
        // The preferences file name is the prefix plus the given name, so each app name has its
        // own store; mode 0 is private.
        SharedPreferences sharedPreferences = context2.getSharedPreferences("com.google.firebase.common.prefs:" + str, 0);
        boolean z = true;
        if (sharedPreferences.contains("firebase_data_collection_default_enabled")) {
            z = sharedPreferences.getBoolean("firebase_data_collection_default_enabled", true);
        } else {
            // If the package lookup throws NameNotFoundException, the value stays true.
            try {
                PackageManager packageManager = context2.getPackageManager();
                if (packageManager != null) {
                    // Flag 128 is PackageManager.GET_META_DATA, without which metaData is not
                    // filled in.
                    ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context2.getPackageName(), 128);
                    if (applicationInfo != null && applicationInfo.metaData != null && applicationInfo.metaData.containsKey("firebase_data_collection_default_enabled")) {
                        z = applicationInfo.metaData.getBoolean("firebase_data_collection_default_enabled");
                    }
                }
            } catch (PackageManager.NameNotFoundException unused) {
            }
        }
        this.dataCollectionEnabled = z;
    }
}
