package gamedb;

import serialization.Serializer;

/**
 * Companion object exposing the serializer for
 * results from the game linked theory db
 */
public final class ConfigCompanion {

    public final Serializer serializer() {
        return GameLinkedTheoryDbSerializer.INSTANCE;
    }
}
