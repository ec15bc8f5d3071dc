/*
 * Returns UseAlertNetworkModelSerializer.INSTANCE, whose descriptor the deserializing constructor
 * reports when a field is missing.
 */
package alert.network;

import kotlinx.serialization.KSerializer;

public final class UseAlertNetworkModelCompanion {
    public final KSerializer serializer() {
        return UseAlertNetworkModelSerializer.INSTANCE;
    }
}
