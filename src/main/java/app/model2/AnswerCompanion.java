package app.model2;

import serialization.Serializer;

public final class AnswerCompanion {

    /**
     * Returns the shared DialogueModelNetworkSerializer.INSTANCE and never creates a new one.
     */
    public final Serializer serializer() {
        return DialogueModelNetworkSerializer.INSTANCE;
    }
}
