/*
 * Immutable pronunciation result for one frame: its id, overall score and pass flag, all three
 * compared in equals and mixed into hashCode.
 */
package app.scene.state2;

public final class PronunciationResponse {

    public final int frameId;

    public final int overAllScore;

    public final boolean isPassed;

    public PronunciationResponse(int frameId, int overAllScore, boolean isPassed) {
        this.frameId = frameId;
        this.overAllScore = overAllScore;
        this.isPassed = isPassed;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof PronunciationResponse)) {
            return false;
        }
        final PronunciationResponse that = (PronunciationResponse) object;
        if (this.frameId != that.frameId) {
            return false;
        }
        if (this.overAllScore != that.overAllScore) {
            return false;
        }
        if (this.isPassed != that.isPassed) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Each step multiplies by 31 and adds the next field. Frame 2, score 80 and passed true
        // give 2, then 31 × 2 + 80 = 142, then 31 × 142 + 1231 = 5633, or 5639 when not passed
        // (1237).
        int result = Integer.hashCode(this.frameId);
        result = 31 * result + Integer.hashCode(this.overAllScore);
        result = 31 * result + Boolean.hashCode(this.isPassed);
        return result;
    }

    @Override
    public String toString() {
        return "CompletedDialoguePronunciationResponse(frameId=" + this.frameId + ", overAllScore=" + this.overAllScore + ", isPassed=" + this.isPassed + ")";
    }
}
