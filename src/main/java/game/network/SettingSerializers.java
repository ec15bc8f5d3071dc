package game.network;

import kotlinx.serialization.KSerializer;

/**
 * Companion object exposing the generated serializer.
 */
public final class SettingSerializers {

    /**
     * Provides access to the generated serializer.
     *
     * @return the serializer.
     */
    public final KSerializer serializer() {
        // Hands back the shared InsertWordsGameAnswerNetworkSerializer instance on every call,
        // unchanged.
        return InsertWordsGameAnswerNetworkSerializer.INSTANCE;
    }
}
