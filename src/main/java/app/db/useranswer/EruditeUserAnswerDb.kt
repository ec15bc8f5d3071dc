/*
 * Holds an erudite answer as a single String under "answer".
 */
package app.db.useranswer

import kotlinx.serialization.Serializable

@Serializable
data class EruditeUserAnswerDb(val answer: String) {
    companion object
}
