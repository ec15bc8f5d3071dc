package app.serialization;

import serializers.KSerializer;

public final class SerializerCompanion {
    /**
     * Returns the shared instance and never builds a new serializer.
     */
    public final KSerializer serializer() {
        return EpisodeTransformDbSerializer.instance;
    }
}
