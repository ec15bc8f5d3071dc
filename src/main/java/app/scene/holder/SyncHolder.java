/*
 * Wraps one AppInfoFetcher, set at construction and exposed as a public final field.
 */
package app.scene.holder;

import app.network.appinfo.AppInfoFetcher;

public final class SyncHolder {
    public final AppInfoFetcher $delegate;
    
    public SyncHolder(AppInfoFetcher appInfoFetcher) {
        $delegate = appInfoFetcher;
    }
}
