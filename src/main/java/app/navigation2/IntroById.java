/*
 * Route naming an intro scene by numeric id; a value type whose equality, hash and printed form
 * use only sceneId, plus a constructor that deserialization uses.
 */
package app.navigation2;

import kotlinx.serialization.Serializable;

@Serializable
public final class IntroById implements RouteType {
    /**
     * Companion exposing the generated serializer for this route.
     */
    public static final IntroByIdCompanion Companion = new IntroByIdCompanion();
    public final int sceneId;

    public IntroById(int sceneId2) {
        this.sceneId = sceneId2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IntroById)) {
            return false;
        }
        return this.sceneId == ((IntroById) obj).sceneId;
    }

    @Override
    public final int hashCode() {
        // Equal to the id, e.g. sceneId 3 hashes to 3.
        return Integer.hashCode(this.sceneId);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("IntroById(sceneId=");
        return sb.append(this.sceneId).append(")").toString();
    }

    // Used by the generated serializer; fails when a required field is missing.
    public IntroById(int seen, int sceneId) {
        // Bit 0 of seen records that sceneId was present; seen 2 gives 2 & 1 = 0 and triggers the
        // missing-field error.
        if (1 != (seen & 1)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 1, IntroByIdSerializer.INSTANCE.getDescriptor());
            // Never reached; the preceding call throws.
            throw null;
        }
        this.sceneId = sceneId;
    }
}
