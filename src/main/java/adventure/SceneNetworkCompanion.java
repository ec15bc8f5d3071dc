package adventure;

import p40.KSerializer;

public final class SceneNetworkCompanion {
    /**
     * Every call returns the same static SceneNetworkSerializer instance.
     */
    public final KSerializer serializer() {
        return SceneNetworkSerializer.INSTANCE;
    }
}
