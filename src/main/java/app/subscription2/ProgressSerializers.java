package app.subscription2;

import p40.KSerializer;

public final class ProgressSerializers {

    /**
     * Returns the shared AdvancedBatterySerializer instance on every call.
     */
    public final KSerializer serializer() {
        return AdvancedBatterySerializer.INSTANCE;
    }
}
