package alert.config;

import p40.c_2;

public final class AlertSettingsSerializer {
    /**
     * Returns the shared serializer instance rather than creating a new one per call.
     */
    public final c_2 serializer() {
        return GameOptionsNetworkSerializer.INSTANCE;
    }
}
