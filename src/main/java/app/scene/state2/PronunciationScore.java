/*
 * Immutable pair of frame id and overall score with value equality; unlike PronunciationResponse
 * it has no pass flag.
 */
package app.scene.state2;

public final class PronunciationScore {

    public final int frameId;

    public final int overAllScore;

    public PronunciationScore(int frameId, int overAllScore) {
        this.frameId = frameId;
        this.overAllScore = overAllScore;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof PronunciationScore)) {
            return false;
        }
        final PronunciationScore that = (PronunciationScore) object;
        if (this.frameId != that.frameId) {
            return false;
        }
        if (this.overAllScore != that.overAllScore) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Frame 2 with score 80 hashes to 31 × 2 + 80 = 142, while swapping the values gives 31 ×
        // 80 + 2 = 2482, so field order matters.
        int result = Integer.hashCode(this.frameId);
        result = 31 * result + Integer.hashCode(this.overAllScore);
        return result;
    }

    @Override
    public String toString() {
        return "CompletedDialoguePronunciation(frameId=" + this.frameId + ", overAllScore=" + this.overAllScore + ")";
    }
}
