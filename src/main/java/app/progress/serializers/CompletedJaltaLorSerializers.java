package app.progress.serializers;

import app.serialization.ModelSerializer;

/**
 * Exposes JaltaLorSceneDbSerializer.instance; every call returns that same static field.
 */
public final class CompletedJaltaLorSerializers {
    public final ModelSerializer serializer() {
        return JaltaLorSceneDbSerializer.instance;
    }
}
