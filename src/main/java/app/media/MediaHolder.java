/*
 * Holds one StopRecordingUseCase in a final field that the constructor sets once.
 */
package app.media;

import app.coroutines.flow.StopRecordingUseCase;

public final class MediaHolder {
    public final StopRecordingUseCase mediaSource;

    public MediaHolder(StopRecordingUseCase stopRecordingUseCase) {
        this.mediaSource = stopRecordingUseCase;
    }
}
