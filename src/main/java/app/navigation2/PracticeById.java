/*
 * Route that points to a practice scene by id; equality, hash and text use sceneId alone, and the
 * deserialization constructor checks that the id was supplied.
 */
package app.navigation2;

import kotlinx.serialization.Serializable;

@Serializable
public final class PracticeById implements RouteType {
    /**
     * Companion returning PracticeByIdSerializer for this type.
     */
    public static final PracticeSerializers Companion = new PracticeSerializers();
    public final int sceneId;

    public PracticeById(int sceneId2) {
        this.sceneId = sceneId2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PracticeById)) {
            return false;
        }
        return this.sceneId == ((PracticeById) obj).sceneId;
    }

    @Override
    public final int hashCode() {
        // The hash is just the id: sceneId 9 hashes to 9.
        return Integer.hashCode(this.sceneId);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("PracticeById(sceneId=");
        return sb.append(this.sceneId).append(")").toString();
    }

    // Used by the generated serializer; fails when a required field is missing.
    public PracticeById(int seen, int sceneId) {
        // seen must have bit 0 set; seen 4 gives 4 & 1 = 0, so the missing sceneId is reported.
        if (1 != (seen & 1)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 1, PracticeByIdSerializer.INSTANCE.getDescriptor());
            // Unreachable after the throwing call.
            throw null;
        }
        this.sceneId = sceneId;
    }
}
