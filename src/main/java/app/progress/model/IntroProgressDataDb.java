/*
 * Serializable intro progress entry and a ProgressDataDb subtype that holds a pass count and a
 * scene id, and reports that scene id through getSceneId. Equality, hashing and the text form all
 * use both fields.
 */
package app.progress.model;

import kotlinx.serialization.Serializable;
import app.serialization.support.SerializationErrors;

import app.text3.AppUtils;

@Serializable
public final class IntroProgressDataDb extends ProgressDataDb {

    public static final IntroProgressDataDbCompanion Companion = new IntroProgressDataDbCompanion();
    public final int numberOfPasses;
    public final int sceneId;

    // Deserialization constructor; each bit of seen marks a field that was present.
    public IntroProgressDataDb(int seen, int numberOfPasses, int sceneId) {
        // Both bits of mask 3 must be set; seen=2 leaves bit 0 (numberOfPasses) clear, so
        // deserialization fails here before any field is assigned.
        if (3 != (seen & 3)) {
            SerializationErrors.throwMissingFieldsException(seen, 3, IntroProgressDataDbSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.numberOfPasses = numberOfPasses;
        this.sceneId = sceneId;
    }

    public IntroProgressDataDb(int numberOfPasses, int sceneId) {
        // The base constructor ignores its argument, so the 0 passed here carries no meaning.
        super(0);
        this.numberOfPasses = numberOfPasses;
        this.sceneId = sceneId;
    }

    @Override
    public final int getSceneId() {
        return sceneId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof IntroProgressDataDb))
            return false;
        IntroProgressDataDb that = (IntroProgressDataDb) other;
        if (this.numberOfPasses != that.numberOfPasses) return false;
        if (this.sceneId != that.sceneId) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        var result = Integer.hashCode(this.numberOfPasses);
        // numberOfPasses 3 and sceneId 7 hash to 3 * 31 + 7 = 100; large values wrap around in int
        // arithmetic.
        result = 31 * result + Integer.hashCode(this.sceneId);
        return result;
    }

    @Override
    public final String toString() {
        var sb = new StringBuilder("IntroProgressDataDb(numberOfPasses=");
        sb.append(this.numberOfPasses);
        sb.append(", sceneId=");
        return AppUtils.appendIntString(sb, this.sceneId, ")");
    }
}
