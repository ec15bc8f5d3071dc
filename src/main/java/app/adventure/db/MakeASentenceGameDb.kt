package app.adventure.db

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

/**
 * Each element's serializer comes from the SerializersModule when one is registered, otherwise the
 * generated one.
 */
@Serializable
data class MakeASentenceGameDb(val id: Int,
                               val choices: List<@Contextual MakeASentenceChoiceDb>,
                               val additionalChoices: List<String>)
