/*
 * A serializable pair of ints, orderId and type, built by TextDataContentOrderNetworkSerializer.
 * The constructor requires both fields to be present. Equality and hashing compare both fields,
 * and toString shows both of them.
 */
package app.textdata;

import app.text3.AppUtils;

@kotlinx.serialization.Serializable
public final class TextDataContentOrderNetwork {
    /**
     * The Companion's serializer() hands out the shared serializer for this type.
     */
    public static final TextDataContentOrderNetworkCompanion Companion = new TextDataContentOrderNetworkCompanion();
    public final int orderId;
    public final int type;

    // seen is the bitmask of the fields present in the decoded input
    public TextDataContentOrderNetwork(int seen, int orderId, int type) {
        // The mask 3 covers the two low bits, one for each field, and both must be set. For
        // example, seen 1 gives 1 & 3 = 1, which is not 3, so decoding fails; seen 3 or 7 gives 3
        // and passes.
        if (3 != (seen & 3)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 3, TextDataContentOrderNetworkSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.orderId = orderId;
        this.type = type;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TextDataContentOrderNetwork)) {
            return false;
        }
        TextDataContentOrderNetwork other = (TextDataContentOrderNetwork) o;
        int orderId = other.orderId;
        if (this.orderId != orderId) {
            return false;
        }
        return type == other.type;
    }

    @Override
    public final int hashCode() {
        // For example, orderId 2 and type 5 give 2*31 + 5 = 67.
        int hash = Integer.hashCode(orderId) * 31;
        return Integer.hashCode(type) + hash;
    }

    @Override
    public final String toString() {
        // orderId appears under the label id=, so the text form does not match the field name.
        return AppUtils.appendIntString(new StringBuilder("TextDataContentOrderNetwork(id=").append(orderId).append(", type="), type, ")");
    }
}
