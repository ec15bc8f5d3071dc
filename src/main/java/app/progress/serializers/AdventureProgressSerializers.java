package app.progress.serializers;

import app.serialization.ModelSerializer;

/**
 * Exposes the serializer used for adventure progress; no new serializer is created per call.
 */
public final class AdventureProgressSerializers {
    public final ModelSerializer serializer() {
        return JaltaLorDbSerializer.instance;
    }
}
