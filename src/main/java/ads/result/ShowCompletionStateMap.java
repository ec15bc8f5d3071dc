/*
 * Builds a table once, at class load, that maps UnityAdsShowCompletionState ordinals to small case
 * numbers for switch statements.
 */
package ads.result;

import com.unity3d.ads.UnityAds;

// Switch lookup table for UnityAdsShowCompletionState values.
public abstract class ShowCompletionStateMap {
    public static final int[] $SwitchMap$com$unity3d$ads$UnityAds$UnityAdsShowCompletionState;

    static {
        // Sized to the enum's constant count, and ordinals with no entry stay 0, which selects the
        // switch default.
        int[] map = new int[UnityAds.UnityAdsShowCompletionState.values().length];
        try {
            // Each try lets the table still build if the constant is absent from the runtime enum.
            map[UnityAds.UnityAdsShowCompletionState.SKIPPED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[UnityAds.UnityAdsShowCompletionState.COMPLETED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$unity3d$ads$UnityAds$UnityAdsShowCompletionState = map;
    }
}
