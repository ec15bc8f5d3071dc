/*
 * Serializable per-scene progress entry and a ProgressDataDb subtype that records a scene id and
 * whether practice, dialogue and theory are completed. Deserialization uses the bitmask
 * constructor, which refuses input missing any of the four fields, while other code uses the
 * four-argument constructor. getSceneId exposes the id to code that works with the base type.
 */
package app.progress.model;

import kotlinx.serialization.Serializable;
import app.serialization.support.SerializationErrors;



@Serializable
public final class SceneProgressDataDb extends ProgressDataDb {
    public static final SceneProgressDataDbCompanion Companion = new SceneProgressDataDbCompanion();
    public final int sceneId;
    public final boolean isPracticeCompleted;
    public final boolean isDialogueCompleted;
    public final boolean isTheoryCompleted;

    // Deserialization constructor; each bit of seen marks a field that was present.
    public SceneProgressDataDb(int seen, int sceneId, boolean isPracticeCompleted, boolean isDialogueCompleted, boolean isTheoryCompleted) {
        // Mask 15 needs bits 0 to 3, one per field; seen=7 leaves bit 3 (isTheoryCompleted) clear,
        // so this throws.
        if (15 != (seen & 15)) {
            SerializationErrors.throwMissingFieldsException(seen, 15, SceneProgressDataDbSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.sceneId = sceneId;
        this.isPracticeCompleted = isPracticeCompleted;
        this.isDialogueCompleted = isDialogueCompleted;
        this.isTheoryCompleted = isTheoryCompleted;
    }

    public SceneProgressDataDb(int sceneId, boolean isPracticeCompleted, boolean isDialogueCompleted, boolean isTheoryCompleted) {
        // ProgressDataDb ignores this argument, so the subclass fields below hold all of the
        // state.
        super(0);
        this.sceneId = sceneId;
        this.isPracticeCompleted = isPracticeCompleted;
        this.isDialogueCompleted = isDialogueCompleted;
        this.isTheoryCompleted = isTheoryCompleted;
    }

    @Override
    public final int getSceneId() {
        return sceneId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SceneProgressDataDb)) {
            return false;
        }
        SceneProgressDataDb that = (SceneProgressDataDb) other;
        if (this.sceneId != that.sceneId) return false;
        if (this.isPracticeCompleted != that.isPracticeCompleted) return false;
        if (this.isDialogueCompleted != that.isDialogueCompleted) return false;
        // The last field comparison is returned directly, so all four fields must match for two
        // entries to be equal.
        return this.isTheoryCompleted == that.isTheoryCompleted;
    }

    @Override
    public final int hashCode() {
        // Each step multiplies by 31 before adding the next field; sceneId 1 with true, false,
        // true gives ((31 + 1231) * 31 + 1237) * 31 + 1231 = 1252360.
        var result = Integer.hashCode(this.sceneId) * 31;
        result = (Boolean.hashCode(this.isPracticeCompleted) + result) * 31;
        result = (Boolean.hashCode(this.isDialogueCompleted) + result) * 31;
        result = result + Boolean.hashCode(this.isTheoryCompleted);
        return result;
    }

    @Override
    public final String toString() {
        var sb = new StringBuilder("SceneProgressDataDb(sceneId=");
        sb.append(this.sceneId);
        sb.append(", isPracticeCompleted=");
        sb.append(this.isPracticeCompleted);
        sb.append(", isDialogueCompleted=");
        sb.append(this.isDialogueCompleted);
        sb.append(", isTheoryCompleted=");
        sb.append(this.isTheoryCompleted);
        sb.append(")");
        return sb.toString();
    }
}
