/*
 * Player command asking playback to move to newPosition. It is compared and hashed by that one
 * int, so commands with equal positions are equal.
 */
package app.audioplayer;

public final class AudioRewindRequired extends PlayerCommand {
    public final int newPosition;

    public AudioRewindRequired(int newPosition) {
        this.newPosition = newPosition;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AudioRewindRequired)) {
            return false;
        }
        AudioRewindRequired audioRewindRequired = (AudioRewindRequired) obj;
        return this.newPosition == audioRewindRequired.newPosition;
    }

    @Override
    public int hashCode() {
        // Integer.hashCode returns the value itself, so a command for position 1500 hashes to
        // 1500.
        return Integer.hashCode(this.newPosition);
    }

    @Override
    public String toString() {
        return new StringBuilder("OnAudioRewindRequired(newPosition=").append(this.newPosition).append(")").toString();
    }
}
