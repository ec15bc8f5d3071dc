/*
 * Returns the shared ChangeCoinsNetworkModelSerializer instance, typed for
 * ChangeCoinsNetworkModel.
 */
package coins;

import kotlinx.serialization.KSerializer;

public final class ChangeCoinsSerializers {
    public final KSerializer<ChangeCoinsNetworkModel> serializer() {
        return ChangeCoinsNetworkModelSerializer.INSTANCE;
    }

}
