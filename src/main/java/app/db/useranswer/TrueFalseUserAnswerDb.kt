package app.db.useranswer

import kotlinx.serialization.Serializable

/**
 * The stored true/false answer. Read and written by TrueFalseUserAnswerDbSerializer under the key
 * "answer".
 */
@Serializable(with = TrueFalseUserAnswerDbSerializer::class)
data class TrueFalseUserAnswerDb(val answer: Int)

/** The name UserAnswerModelDb and its mapper use for the same stored answer. */
typealias TrueFalseAnswer = TrueFalseUserAnswerDb
