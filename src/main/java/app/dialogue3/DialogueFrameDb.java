/*
 * Immutable id and contentType pair that kotlinx.serialization reads and writes through
 * DialogueFrameDbSerializer, with value equality over both fields.
 */
package app.dialogue3;

import kotlinx.serialization.internal.PluginExceptionsKt;

import kotlinx.serialization.Serializable;

import text.StringBuilderUtils;

@Serializable(with = DialogueFrameDbSerializer.class)
public final class DialogueFrameDb {
    public static final FrameSerializerHolder Companion = new FrameSerializerHolder();
    public final int contentType;
    public final int id;

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof DialogueFrameDb) {
                DialogueFrameDb dialogueFrameDb = (DialogueFrameDb) obj;
                return this.id == dialogueFrameDb.id && this.contentType == dialogueFrameDb.contentType;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode;
        hashCode = Integer.hashCode(this.id);
        // Combines as 31 * id + contentType, because Integer.hashCode returns the int itself; id 2
        // and contentType 5 give 67.
        return Integer.hashCode(this.contentType) + (hashCode * 31);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("DialogueFrameDb(id=");
        builder.append(this.id);
        builder.append(", contentType=");
        return StringBuilderUtils.appendIntAndString(builder, this.contentType, ")");
    }

    public DialogueFrameDb(int id, int contentType) {
        this.id = id;
        this.contentType = contentType;
    }

    /**
     * Deserialization constructor: bit 0 of seenMask marks id as read and bit 1 marks contentType;
     * seenMask 1 fails the check because 1 & 3 is 1, not 3.
     */
    public DialogueFrameDb(int seenMask, int id, int contentType) {
        // both fields are required when deserializing
        if (3 != (seenMask & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 3, DialogueFrameDbSerializer.INSTANCE.getDescriptor());
            // throwMissingFieldException always throws, so this line only ends the branch for
            // Java.
            throw null;
        }
        this.id = id;
        this.contentType = contentType;
    }
}
