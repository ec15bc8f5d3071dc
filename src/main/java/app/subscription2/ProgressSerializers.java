/*
 * serializer() hands back the single AdvancedBatterySerializer.INSTANCE object.
 */
package app.subscription2;

import kotlinx.serialization.KSerializer;

public final class ProgressSerializers {

    public final KSerializer serializer() {
        return AdvancedBatterySerializer.INSTANCE;
    }
}
