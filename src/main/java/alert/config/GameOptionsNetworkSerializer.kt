package alert.config

import kotlinx.serialization.KSerializer

/**
 * The shared serializer of GameOptionsNetwork, as the game networks name it.
 */
object GameOptionsNetworkSerializer : KSerializer<GameOptionsNetwork> by GameOptionsNetwork.serializer()
