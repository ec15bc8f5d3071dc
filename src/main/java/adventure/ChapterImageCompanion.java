package adventure;

import p40.KSerializer;

public final class ChapterImageCompanion {
    /**
     * Every call returns the same static ChapterImageSerializer instance.
     */
    public final KSerializer serializer() {
        return ChapterImageSerializer.instance;
    }
}
