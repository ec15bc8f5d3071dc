package adventure;

import p40.KSerializer;

public final class JaltaLorSceneNetworkCompanion {
    /**
     * Every call returns the same static JaltaLorSceneNetworkSerializer instance.
     */
    public final KSerializer serializer() {
        return JaltaLorSceneNetworkSerializer.INSTANCE;
    }
}
