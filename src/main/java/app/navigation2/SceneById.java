/*
 * Scene target naming a scene by id; a value type built on sceneId alone, with a deserialization
 * constructor that demands the id.
 */
package app.navigation2;

import kotlinx.serialization.Serializable;

@Serializable
public final class SceneById implements SceneTarget {
    /**
     * Companion that returns SceneByIdSerializer2.
     */
    public static final SceneSerializers Companion = new SceneSerializers();
    public final int sceneId;

    public SceneById(int sceneId2) {
        this.sceneId = sceneId2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SceneById)) {
            return false;
        }
        return this.sceneId == ((SceneById) obj).sceneId;
    }

    @Override
    public final int hashCode() {
        // Returns the id itself: sceneId 5 hashes to 5.
        return Integer.hashCode(this.sceneId);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("SceneById(sceneId=");
        return sb.append(this.sceneId).append(")").toString();
    }

    // Used by the generated serializer; fails when a required field is missing.
    public SceneById(int seen, int sceneId) {
        // Bit 0 of seen signals that sceneId was read; seen 0 fails since 0 & 1 = 0.
        if (1 != (seen & 1)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 1, SceneByIdSerializer2.INSTANCE.getDescriptor());
            // Not reached; the call above throws.
            throw null;
        }
        this.sceneId = sceneId;
    }
}
