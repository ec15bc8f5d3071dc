/*
 * A Mode that carries one speaking volume. toString, hashCode and equals all read only that int,
 * so Recording(5) equals any other Recording(5) and both hash alike.
 */
package app.audio2;

// Recording mode - with volume
public final class Recording implements Mode {
    public final int speakingVolume;
    public Recording(int speakingVolume) {
        this.speakingVolume = speakingVolume;
    }

    @Override
    public String toString() {
        return "Recording(speakingVolume=" + this.speakingVolume + ")";
    }

    @Override
    public int hashCode() {
        // Integer.hashCode returns the value itself, so volume 5 hashes to 5.
        return Integer.hashCode(this.speakingVolume);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Recording)) {
            return false;
        } else {
            Recording that = (Recording)other;
            return this.speakingVolume == that.speakingVolume;
        }
    }
}
