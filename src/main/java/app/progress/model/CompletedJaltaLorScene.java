/*
 * Immutable serializable record that pairs a scene id with a score and gives value equality and a
 * readable text form. Deserialization goes through the bitmask constructor, which rejects input
 * that lacks either field, while direct creation uses the two-argument constructor.
 */
package app.progress.model;

import kotlinx.serialization.Serializable;
import app.serialization.support.SerializationErrors;

import app.text3.AppUtils;

@Serializable
public final class CompletedJaltaLorScene {

    public static final CompletedJaltaLorSceneCompanion Companion = new CompletedJaltaLorSceneCompanion();
    public final int sceneId;
    public final int score;

    // Deserialization constructor; each bit of seen marks a field that was present.
    public CompletedJaltaLorScene(int seen, int sceneId, int score) {
        // Mask 3 covers bits 0 and 1, which stand for sceneId and score; for example seen=1 gives
        // 1 & 3 = 1, so score is reported missing and the exception is thrown.
        if (3 != (seen & 3)) {
            SerializationErrors.throwMissingFieldsException(seen, 3, CompletedJaltaLorSceneSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.sceneId = sceneId;
        this.score = score;
    }

    public CompletedJaltaLorScene(int sceneId, int score) {
        this.sceneId = sceneId;
        this.score = score;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CompletedJaltaLorScene))
            return false;
        CompletedJaltaLorScene that = (CompletedJaltaLorScene) other;
        if (this.sceneId != that.sceneId) return false;
        if (this.score != that.score) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the value itself, so sceneId 2 and score 5 hash to 31 * 2 + 5 =
        // 67.
        var result = 31 * Integer.hashCode(this.sceneId) + Integer.hashCode(this.score);
        return result;
    }

    @Override
    public final String toString() {
        var sb = new StringBuilder("CompletedJaltaLorScene(sceneId=");
        sb.append(this.sceneId);
        sb.append(", score=");
        return AppUtils.appendIntString(sb, this.score, ")");
    }
}
