/*
 * Serializable value pairing a type code with an id, constructed here only through the
 * deserialization constructor; two instances are equal when both numbers match, and the hash mixes
 * both.
 */
package app.navigation2;

import kotlinx.serialization.Serializable;

@Serializable
public final class GameLinkedTheory {
    public static final GameLinkedTheoryCompanion Companion = new GameLinkedTheoryCompanion();

    public final int id;
    public final int type;

    // Used by the generated serializer; fails when a required field is missing.
    public GameLinkedTheory(int seen, int type, int id) {
        // Mask 3 demands both field bits: seen 1 gives 1 & 3 = 1, not 3, so deserialization fails
        // and names the missing field.
        if (3 != (seen & 3)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 3, GameLinkedTheorySerializer.INSTANCE.getDescriptor());
            // Not reached, because the call above throws.
            throw null;
        }
        this.type = type;
        this.id = id;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GameLinkedTheory)) {
            return false;
        }
        GameLinkedTheory gameLinkedTheory = (GameLinkedTheory) obj;
        // Type is compared first; id is checked only when the types agree.
        if (this.type != gameLinkedTheory.type) {
            return false;
        }
        return this.id == gameLinkedTheory.id;
    }

    @Override
    public final int hashCode() {
        // Mixes the two fields with the usual 31 multiplier: type 2 and id 5 give 5 + 2 × 31 = 67.
        return Integer.hashCode(this.id) + (Integer.hashCode(this.type) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("GameLinkedTheory(type=");
        sb.append(this.type);
        sb.append(", id=");
        return sb.append(this.id).append(")").toString();
    }
}
