/*
 * Scene target holding a single jaltaLorId; two values are equal exactly when their ids match, and
 * the deserialization constructor refuses input that lacks that id.
 */
package app.navigation2;

import kotlinx.serialization.Serializable;

@Serializable
public final class JaltaLor implements SceneTarget {
    /**
     * Companion through which callers reach this type's serializer.
     */
    public static final JaltaLorCompanion Companion = new JaltaLorCompanion();

    public final int jaltaLorId;

    public JaltaLor(int jaltaLorId) {
        this.jaltaLorId = jaltaLorId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof JaltaLor)) {
            return false;
        }
        // Identity short-cut and type check come first, so any other class or null yields false.
        return this.jaltaLorId == ((JaltaLor) obj).jaltaLorId;
    }

    @Override
    public final int hashCode() {
        // The hash is the id itself: jaltaLorId 12 hashes to 12.
        return Integer.hashCode(this.jaltaLorId);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("JaltaLor(jaltaLorId=");
        return sb.append(this.jaltaLorId).append(")").toString();
    }

    // Used by the generated serializer; fails when a required field is missing.
    public JaltaLor(int seen, int jaltaLorId) {
        // seen bit 0 marks jaltaLorId as read; seen 2 gives 2 & 1 = 0, which fails
        // deserialization.
        if (1 != (seen & 1)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 1, JaltaLorSerializer.INSTANCE.getDescriptor());
            // Only ends the path; the call above throws.
            throw null;
        }
        this.jaltaLorId = jaltaLorId;
    }
}
