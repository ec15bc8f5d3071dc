package adventure;

import kotlinx.serialization.KSerializer;

public final class JaltaLorSceneNetworkCompanion {
    /**
     * Every call returns the same static JaltaLorSceneNetworkSerializer instance.
     */
    public final KSerializer serializer() {
        return JaltaLorSceneNetworkSerializer.INSTANCE;
    }
}
