package alert.config

import kotlinx.serialization.KSerializer

/**
 * The shared serializer of GameLinkedTheoryNetwork, as the game networks name it.
 */
object GameLinkedTheoryNetworkSerializer : KSerializer<GameLinkedTheoryNetwork> by GameLinkedTheoryNetwork.serializer()
