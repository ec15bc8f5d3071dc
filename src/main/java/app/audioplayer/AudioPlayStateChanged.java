/*
 * Player event that records whether playback is running. Equality and hash rest on that one flag,
 * so two instances with the same isPlaying compare equal and hash alike.
 */
package app.audioplayer;

public final class AudioPlayStateChanged extends PlayerEvent {
    public final boolean isPlaying;

    public AudioPlayStateChanged(boolean isPlaying) {
        this.isPlaying = isPlaying;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AudioPlayStateChanged)) {
            return false;
        }
        AudioPlayStateChanged audioPlayStateChanged = (AudioPlayStateChanged) obj;
        return this.isPlaying == audioPlayStateChanged.isPlaying;
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(this.isPlaying);
    }

    @Override
    public String toString() {
        // For true the output is OnAudioPlayStateChanged(isPlaying=true).
        return new StringBuilder("OnAudioPlayStateChanged(isPlaying=").append(this.isPlaying).append(")").toString();
    }
}
