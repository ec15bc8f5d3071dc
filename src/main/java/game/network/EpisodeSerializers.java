/*
 * Returns the shared TypeAnswerGameNetworkSerializer instance, which BundleRecord also uses for
 * its descriptor.
 */
package game.network;

import kotlinx.serialization.KSerializer;

/**
 * Companion object for [BundleRecord].
 */
public final class EpisodeSerializers {
    
    public final KSerializer serializer() {
        return TypeAnswerGameNetworkSerializer.INSTANCE;
    }
}
