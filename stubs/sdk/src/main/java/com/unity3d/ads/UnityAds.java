// Stand-in for the Unity Ads SDK (com.unity3d.ads:unity-ads), which no registry serves here.
// Only the members the app calls. Nothing is ever downloaded or shown: initialize reports completion,
// load reports the placement loaded, and show reports the ad as SKIPPED, so no paid reward is granted
// unless a test asks for one through nextShowCompletion. As in the real SDK, listeners hear back later,
// on the main thread, never inside the call.
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class UnityAds {
    private UnityAds() {}

    public enum UnityAdsInitializationError { INTERNAL_ERROR, INVALID_ARGUMENT, AD_BLOCKER_DETECTED }

    public enum UnityAdsLoadError { INITIALIZE_FAILED, INTERNAL_ERROR, INVALID_ARGUMENT, NO_FILL, TIMEOUT }

    public enum UnityAdsShowError { NOT_INITIALIZED, NOT_READY, VIDEO_PLAYER_ERROR, INVALID_ARGUMENT, NO_CONNECTION, ALREADY_SHOWING, INTERNAL_ERROR, TIMEOUT }

    public enum UnityAdsShowCompletionState { SKIPPED, COMPLETED }

    private static volatile boolean initialized;

    private static void later(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }

    /** What the next show reports; tests may set COMPLETED to have a reward granted once. */
    public static volatile UnityAdsShowCompletionState nextShowCompletion = UnityAdsShowCompletionState.SKIPPED;

    public static void initialize(Context context, String gameId, boolean testMode, IUnityAdsInitializationListener listener) {
        initialized = true;
        if (listener != null) later(listener::onInitializationComplete);
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static void load(String placementId, IUnityAdsLoadListener listener) {
        if (listener == null) return;
        if (initialized) later(() -> listener.onUnityAdsAdLoaded(placementId));
        else later(() -> listener.onUnityAdsFailedToLoad(placementId, UnityAdsLoadError.INITIALIZE_FAILED, "Unity Ads is not initialized"));
    }

    public static void show(Activity activity, String placementId, IUnityAdsShowListener listener) {
        if (listener == null) return;
        if (!initialized) {
            later(() -> listener.onUnityAdsShowFailure(placementId, UnityAdsShowError.NOT_INITIALIZED, "Unity Ads is not initialized"));
            return;
        }
        UnityAdsShowCompletionState state = nextShowCompletion;
        nextShowCompletion = UnityAdsShowCompletionState.SKIPPED;
        later(() -> {
            listener.onUnityAdsShowStart(placementId);
            listener.onUnityAdsShowComplete(placementId, state);
        });
    }
}
