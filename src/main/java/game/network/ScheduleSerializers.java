package game.network;

import kotlinx.serialization.KSerializer;

/**
 * Companion object exposing the generated serializer.
 */
public final class ScheduleSerializers {

    /**
     * Provides the generated serializer.
     */
    public final KSerializer serializer() {
        // Returns the shared InsertWordsGameNetworkSerializer instance, not one created per call.
        return InsertWordsGameNetwork.Companion.serializer();
    }
}
