package adventure;

import kotlinx.serialization.KSerializer;

public final class JaltaLorNetworkCompanion {
    /**
     * Every call returns the same static JaltaLorNetworkSerializer instance.
     */
    public final KSerializer serializer() {
        return JaltaLorNetworkSerializer.INSTANCE;
    }
}
