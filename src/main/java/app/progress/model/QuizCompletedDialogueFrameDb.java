/*
 * Immutable serializable result for a quiz dialogue frame that holds a frame id, a score and
 * whether the frame was passed. The bitmask constructor serves deserialization and fails when any
 * of the three fields is absent, while the plain constructor is used for direct creation. Equality
 * and hashing cover all three fields.
 */
package app.progress.model;

import kotlinx.serialization.Serializable;
import app.serialization.support.SerializationErrors;

import app.text3.AppUtils;



@Serializable
public final class QuizCompletedDialogueFrameDb {

    public static final QuizCompletedDialogueFrameDbCompanion Companion = new QuizCompletedDialogueFrameDbCompanion();
    public final int frameId;
    public final int score;
    public final boolean isPassed;

    // Deserialization constructor; each bit of seen marks a field that was present.
    public QuizCompletedDialogueFrameDb(int seen, int frameId, int score, boolean isPassed) {
        // Mask 7 needs bits 0 to 2, one each for frameId, score and isPassed; seen=5 leaves bit 1
        // clear, so score is reported missing.
        if (7 != (seen & 7)) {
            SerializationErrors.throwMissingFieldsException(seen, 7, QuizCompletedDialogueFrameDbSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.frameId = frameId;
        this.score = score;
        this.isPassed = isPassed;
    }

    public QuizCompletedDialogueFrameDb(int frameId, int score, boolean isPassed) {
        this.frameId = frameId;
        this.score = score;
        this.isPassed = isPassed;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof QuizCompletedDialogueFrameDb))
            return false;
        QuizCompletedDialogueFrameDb that = (QuizCompletedDialogueFrameDb) other;
        if (this.frameId != that.frameId) return false;
        if (this.score != that.score) return false;
        if (this.isPassed != that.isPassed) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so frameId 1, score 2 and
        // passed true hash to (31 + 2) * 31 + 1231 = 2254.
        var result = Integer.hashCode(this.frameId) * 31;
        result = (Integer.hashCode(this.score) + result) * 31;
        result = result + Boolean.hashCode(this.isPassed);
        return result;
    }

    @Override
    public final String toString() {
        var sb = new StringBuilder("QuizCompletedDialogueFrameDb(frameId=");
        sb.append(this.frameId);
        sb.append(", score=");
        sb.append(this.score);
        sb.append(", isPassed=");
        return AppUtils.appendBoolean(sb, this.isPassed, ")");
    }
}
