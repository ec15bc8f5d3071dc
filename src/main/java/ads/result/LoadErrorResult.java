/*
 * Wraps a Unity Ads load error as a LoadResult, so that results compare by the error they carry.
 */
package ads.result;

import com.unity3d.ads.UnityAds;

public final class LoadErrorResult implements LoadResult {
    public final UnityAds.UnityAdsLoadError error;

    public LoadErrorResult(UnityAds.UnityAdsLoadError error) {
        this.error = error;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LoadErrorResult)) {
            return false;
        }
        LoadErrorResult other = (LoadErrorResult) o;
        // Enum constants are singletons, so reference comparison decides equality, and two results
        // with null errors are equal.
        return error == other.error;
    }

    @Override
    public final int hashCode() {
        UnityAds.UnityAdsLoadError error = this.error;
        // A null error hashes to 0, which keeps hashCode consistent with equals for null errors.
        return error == null ? 0 : error.hashCode();
    }

    @Override
    public final String toString() {
        return "Error(error=" + error + ")";
    }
}
