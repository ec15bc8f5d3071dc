package gamedb;

import kotlinx.serialization.KSerializer;

/**
 * Companion object exposing the serializer for
 * results from the game linked theory db
 */
public final class ConfigCompanion {

    public final KSerializer serializer() {
        return GameLinkedTheoryDbSerializer.INSTANCE;
    }
}
