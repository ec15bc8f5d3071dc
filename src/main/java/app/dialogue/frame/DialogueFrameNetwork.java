/*
 * Carries a dialogue frame's id and content type, which kotlinx serialization reads and writes
 * through DialogueFrameNetworkSerializer, and gives value equality over both ints.
 */
package app.dialogue.frame;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

import app.text3.AppUtils;

@Serializable(with = DialogueFrameNetworkSerializer.class)
public final class DialogueFrameNetwork {
    public static final DialogueFrameNetworkCompanion Companion = new DialogueFrameNetworkCompanion();
    public final int id;
    public final int contentType;


    public DialogueFrameNetwork(int seen, int id, int contentType) {
        // seen is a bitmask of the fields the decoder found, and bits 0 and 1 must both be set;
        // for example, seen 1 gives 1 & 3 = 1, which is not 3, so the missing-field exception is
        // thrown.
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, DialogueFrameNetworkSerializer.INSTANCE.getDescriptor());
            // Never reached, because the call above throws; it lets the compiler accept that the
            // final fields are left unassigned on this path.
            throw null;
        } else {
            this.id = id;
            this.contentType = contentType;
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DialogueFrameNetwork)) {
            return false;
        }
        DialogueFrameNetwork other = (DialogueFrameNetwork) o;
        if (this.id != other.id) {
            return false;
        }
        return contentType == other.contentType;
    }

    @Override
    public final int hashCode() {
        // Combines the two fields with a factor of 31: id 2 and contentType 5 give 2 * 31 + 5 =
        // 67.
        int result = Integer.hashCode(id) * 31;
        return Integer.hashCode(contentType) + result;
    }

    @Override
    public final String toString() {
        return AppUtils.appendIntWithSuffix(new StringBuilder("DialogueFrameNetwork(id=").append(id).append(", contentType="), contentType, ")");
    }

}
