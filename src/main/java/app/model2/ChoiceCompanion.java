package app.model2;

import serialization.Serializer;

public final class ChoiceCompanion {

    /**
     * Returns the shared InfoModelNetworkSerializer.INSTANCE and never creates a new one.
     */
    public final Serializer serializer() {
        return InfoModelNetworkSerializer.INSTANCE;
    }
}
