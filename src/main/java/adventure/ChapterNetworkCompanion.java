package adventure;

import p40.KSerializer;

public final class ChapterNetworkCompanion {
    /**
     * Every call returns the same static ChapterNetworkSerializer instance.
     */
    public final KSerializer serializer() {
        return ChapterNetworkSerializer.instance;
    }
}
