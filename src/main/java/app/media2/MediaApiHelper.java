package app.media2;

import android.content.ClipData;
import android.content.Context;
import android.media.MediaRecorder;
import android.media.metrics.PlaybackMetrics;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;

/**
 * Static wrappers that each forward one call to an Android platform API: setters on
 * PlaybackMetrics.Builder, setters on ContentInfo.Builder, and the ContentInfo.Builder and
 * MediaRecorder constructors. The class is abstract and has only static members, so it is used
 * without an instance. The builder setters return nothing here, so callers keep their own builder
 * reference and chain through these helpers. PlaybackMetrics, ContentInfo and the Context-taking
 * MediaRecorder constructor are platform API level 31 additions, so callers must check the SDK
 * level before calling.
 */
public abstract class MediaApiHelper {

    public static void setAudioUnderrunCount(PlaybackMetrics.Builder builder, int count) {
        builder.setAudioUnderrunCount(count);
    }

    public static void setNetworkBytesRead(PlaybackMetrics.Builder builder, long bytes) {
        builder.setNetworkBytesRead(bytes);
    }

    public static void setNetworkTransferDurationMillis(PlaybackMetrics.Builder builder, long millis) {
        builder.setNetworkTransferDurationMillis(millis);
    }

    public static void setStreamSource(PlaybackMetrics.Builder builder, int source) {
        builder.setStreamSource(source);
    }

    public static void setVideoFramesDropped(PlaybackMetrics.Builder builder, int count) {
        builder.setVideoFramesDropped(count);
    }

    public static void setVideoFramesPlayed(PlaybackMetrics.Builder builder, int count) {
        builder.setVideoFramesPlayed(count);
    }

    /**
     * The builder starts from the clip and its source; flags, extras and link URI are added
     * afterwards through setFlags, setExtras and setLinkUri below.
     */
    public static ContentInfo.Builder createContentInfoBuilder(ClipData clipData, int source) {
        return new ContentInfo.Builder(clipData, source);
    }

    /**
     * Returns a new recorder owned by the caller, which is responsible for releasing it.
     */
    public static MediaRecorder createMediaRecorder(Context context) {
        return new MediaRecorder(context);
    }

    public static void setExtras(ContentInfo.Builder builder, Bundle bundle) {
        builder.setExtras(bundle);
    }

    public static void setFlags(ContentInfo.Builder builder, int flags) {
        builder.setFlags(flags);
    }

    public static void setLinkUri(ContentInfo.Builder builder, Uri uri) {
        builder.setLinkUri(uri);
    }
}
