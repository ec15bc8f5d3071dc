package adventure;

import p40.KSerializer;

public final class JaltaLorNetworkCompanion {
    /**
     * Every call returns the same static JaltaLorNetworkSerializer instance.
     */
    public final KSerializer serializer() {
        return JaltaLorNetworkSerializer.INSTANCE;
    }
}
