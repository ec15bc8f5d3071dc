package app.model2;

import serialization.Serializer;

public final class SceneCompanion {

    /**
     * Returns the shared MotivationModelNetworkSerializer.INSTANCE and never creates a new one.
     */
    public final Serializer serializer() {
        return MotivationModelNetworkSerializer.INSTANCE;
    }
}
