package energy.model

import kotlinx.serialization.Serializable

/**
 * Represents a set of tokens with an optional amount.
 *
 * @property amount the amount of tokens
 */
@Serializable
data class Tokens(
    val amount: Int?,
) {
    /**
     * An empty companion that gives Tokens.Companion a receiver for extensions.
     */
    companion object
}
