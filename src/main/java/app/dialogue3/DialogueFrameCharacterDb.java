package app.dialogue3;

import com.google.android.gms.internal.measurement.HashCodes;

import errors.SerializationErrors;

import kotlinx.serialization.Serializable;

import text.StringBuilderUtils;

@Serializable
public final class DialogueFrameCharacterDb {
    public static final SizeSerializerHolder Companion = new SizeSerializerHolder();
    public final int active;
    public final int emotionId;
    public final int id;
    public final int position;

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof DialogueFrameCharacterDb) {
                DialogueFrameCharacterDb dialogueFrameCharacterDb = (DialogueFrameCharacterDb) obj;
                return this.id == dialogueFrameCharacterDb.id && this.position == dialogueFrameCharacterDb.position && this.active == dialogueFrameCharacterDb.active && this.emotionId == dialogueFrameCharacterDb.emotionId;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode;
        hashCode = Integer.hashCode(this.id);
        return Integer.hashCode(this.emotionId) + HashCodes.accumulate(this.active, HashCodes.accumulate(this.position, hashCode * 31, 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("DialogueFrameCharacterDb(id=");
        builder.append(this.id);
        builder.append(", position=");
        builder.append(this.position);
        builder.append(", active=");
        builder.append(this.active);
        builder.append(", emotionId=");
        return StringBuilderUtils.appendIntAndString(builder, this.emotionId, ")");
    }

    public DialogueFrameCharacterDb(int id, int position, int active, int emotionId) {
        this.id = id;
        this.position = position;
        this.active = active;
        this.emotionId = emotionId;
    }

    /**
     * seenMask carries one bit per serialized field. For example, 7 fails because a bit is
     * missing, while 15 or 31 passes.
     */
    public DialogueFrameCharacterDb(int seenMask, int id, int position, int active, int emotionId) {
        // all four fields are required when deserializing
        if (15 != (seenMask & 15)) {
            SerializationErrors.throwMissingFieldException(seenMask, 15, DialogueFrameCharacterDbSerializer.descriptor);
            throw null;
        }
        this.id = id;
        this.position = position;
        this.active = active;
        this.emotionId = emotionId;
    }
}
