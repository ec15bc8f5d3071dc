/*
 * Holds a context and an AnalyticsReporter for an AudioRecordService; recorder is mutable and
 * starts null, so readers must check it first.
 */
package app.media2;

import android.content.Context;
import android.media.MediaRecorder;

import app.analytics.AnalyticsReporter;

public final class MediaRecorderHolder implements AudioRecordService {
    public final Context context;
    public final AnalyticsReporter callback;
    public MediaRecorder recorder;

    public MediaRecorderHolder(Context context, AnalyticsReporter callback) {
        this.context = context;
        this.callback = callback;
    }

}
