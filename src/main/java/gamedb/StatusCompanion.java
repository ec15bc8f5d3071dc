package gamedb;

import kotlinx.serialization.KSerializer;

/**
 * Companion object exposing the serializer
 * for game options
 */
public final class StatusCompanion {

    public final KSerializer serializer() {
        return GameOptionsDbSerializer.INSTANCE;
    }
}
