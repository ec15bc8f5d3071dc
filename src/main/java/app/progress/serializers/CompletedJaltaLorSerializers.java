package app.progress.serializers;

import kotlinx.serialization.KSerializer;

/**
 * Exposes JaltaLorSceneDbSerializer.instance; every call returns that same static field.
 */
public final class CompletedJaltaLorSerializers {
    public final KSerializer serializer() {
        return JaltaLorSceneDb.Companion.serializer();
    }
}
