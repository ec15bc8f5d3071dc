package gamedb;

import serialization.Serializer;

/**
 * Companion object exposing the serializer
 * for game options
 */
public final class StatusCompanion {

    public final Serializer serializer() {
        return GameOptionsDbSerializer.INSTANCE;
    }
}
