package app.model2;

import serialization.Serializer;

public final class ResultCompanion {

    /**
     * Returns the shared WelcomeModelNetworkSerializer.INSTANCE and never creates a new one.
     */
    public final Serializer serializer() {
        return WelcomeModelNetworkSerializer.INSTANCE;
    }
}
