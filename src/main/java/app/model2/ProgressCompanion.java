package app.model2;

import serialization.Serializer;

public final class ProgressCompanion {

    /**
     * Returns the shared SummaryModelNetworkSerializer.INSTANCE and never creates a new one.
     */
    public final Serializer serializer() {
        return SummaryModelNetworkSerializer.INSTANCE;
    }
}
