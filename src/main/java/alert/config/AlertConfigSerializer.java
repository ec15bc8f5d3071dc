/*
 * Supplies GameLinkedTheoryNetworkSerializer.INSTANCE as the serializer, the same object on every
 * call.
 */
package alert.config;

import kotlinx.serialization.KSerializer;

public final class AlertConfigSerializer {
    public final KSerializer<?> serializer() {
        return GameLinkedTheoryNetworkSerializer.INSTANCE;
    }
}
