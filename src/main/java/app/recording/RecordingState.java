/*
 * Value object for a recording outcome that carries a speaking volume. Equality and the hash code
 * depend only on that int.
 */
package app.recording;

public final class RecordingState implements PronunciationOutcome {

    public final int speakingVolume;

    public RecordingState(int speakingVolume) {
        this.speakingVolume = speakingVolume;
    }

    /**
     * Null and objects of any other class are unequal. Two instances with volume 5 are equal.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RecordingState)) {
            return false;
        }
        return this.speakingVolume == ((RecordingState) o).speakingVolume;
    }

    public final int hashCode() {
        return Integer.hashCode(this.speakingVolume);
    }

    /**
     * For example, a volume of 5 prints "Recording(speakingVolume=5)".
     */
    public final String toString() {
        return "Recording(speakingVolume=" + this.speakingVolume + ")";
    }
}
