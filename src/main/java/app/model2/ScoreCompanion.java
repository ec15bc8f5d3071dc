package app.model2;

import serialization.Serializer;

public final class ScoreCompanion {

    /**
     * Returns the shared IntroductionModelNetworkSerializer.INSTANCE and never creates a new one.
     */
    public final Serializer serializer() {
        return IntroductionModelNetworkSerializer.INSTANCE;
    }
}
