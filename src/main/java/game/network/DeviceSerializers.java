/*
 * Delegates serializer lookup to the ElneTecGameItemNetwork companion, returning whatever
 * serializer it supplies.
 */
package game.network;

import kotlinx.serialization.KSerializer;

public final class DeviceSerializers {
    
    public final KSerializer serializer() {
        return ElneTecGameItemNetwork.Companion.serializer();
    }
        
}
