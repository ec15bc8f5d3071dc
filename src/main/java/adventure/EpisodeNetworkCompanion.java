package adventure;

import p40.KSerializer;

public final class EpisodeNetworkCompanion {
    /**
     * Every call returns the same static EpisodeNetworkSerializer instance.
     */
    public final KSerializer serializer() {
        return EpisodeNetworkSerializer.INSTANCE;
    }
}
