/*
 * Serializable network model with one integer field, energyCount; equality, hash and text form
 * depend only on that count, and a second constructor serves deserialization and rejects input
 * without it.
 */
package coins;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class ChangeCoinsNetworkModel {

    /**
     * Companion that returns ChangeCoinsNetworkModelSerializer.
     */
    public static final ChangeCoinsSerializers Companion = new ChangeCoinsSerializers();
    public final int energyCount;

    public ChangeCoinsNetworkModel(int energyCount2) {
        this.energyCount = energyCount2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChangeCoinsNetworkModel)) {
            return false;
        }
        // Only energyCount decides equality, so two models holding 10 are equal.
        return this.energyCount == ((ChangeCoinsNetworkModel) obj).energyCount;
    }

    @Override
    public final int hashCode() {
        // The hash equals the count, e.g. energyCount 10 hashes to 10.
        return Integer.hashCode(this.energyCount);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ChangeCoinsNetworkModel(energyCount=");
        return sb.append(this.energyCount).append(")").toString();
    }

    // Used by the generated serializer; fails when a required field is missing.
    public ChangeCoinsNetworkModel(int seen, int energyCount) {
        // Bit 0 of seen marks energyCount as present; seen 0 gives 0 & 1 = 0, and the
        // missing-field error is thrown.
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, ChangeCoinsNetworkModelSerializer.INSTANCE.getDescriptor());
            // The preceding call throws, so this only ends the path.
            throw null;
        }
        this.energyCount = energyCount;
    }
}
