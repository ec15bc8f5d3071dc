/*
 * Route to a quiz scene by id; two values are equal exactly when their sceneId matches, and
 * deserialization fails when that id is absent.
 */
package app.navigation2;

import kotlinx.serialization.Serializable;

@Serializable
public final class QuizById implements RouteType {
    /**
     * Companion exposing QuizByIdSerializer.
     */
    public static final QuizSerializers Companion = new QuizSerializers();
    public final int sceneId;

    public QuizById(int sceneId2) {
        this.sceneId = sceneId2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof QuizById)) {
            return false;
        }
        return this.sceneId == ((QuizById) obj).sceneId;
    }

    @Override
    public final int hashCode() {
        // Id used directly as the hash, e.g. sceneId 12 hashes to 12.
        return Integer.hashCode(this.sceneId);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("QuizById(sceneId=");
        return sb.append(this.sceneId).append(")").toString();
    }

    // Used by the generated serializer; fails when a required field is missing.
    public QuizById(int seen, int sceneId) {
        // Only bit 0 of seen is tested; seen 0 gives 0 & 1 = 0 and raises the missing-field error.
        if (1 != (seen & 1)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 1, QuizByIdSerializer.INSTANCE.getDescriptor());
            // The call above throws, so this is not reached.
            throw null;
        }
        this.sceneId = sceneId;
    }
}
