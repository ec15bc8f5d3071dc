package adventure;

import p40.KSerializer;

public final class ChapterTransformNetworkCompanion {
    /**
     * Every call returns the same static ChapterTransformNetworkSerializer instance.
     */
    public final KSerializer serializer() {
        return ChapterTransformNetworkSerializer.instance;
    }
}
