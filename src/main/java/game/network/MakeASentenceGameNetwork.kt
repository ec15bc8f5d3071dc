package game.network

import kotlinx.serialization.Serializable

/**
 * Only additionalChoices accepts null; id and choices are non-null and have no defaults.
 */
@Serializable
data class MakeASentenceGameNetwork(
    val id: Int,
    val choices: List<MakeASentenceChoiceNetwork>,
    val additionalChoices: List<String>?
)
