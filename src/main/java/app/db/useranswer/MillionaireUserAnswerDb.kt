package app.db.useranswer

import kotlinx.serialization.Serializable

/**
 * The stored millionaire answer: the index of the chosen option. Read and written by
 * MillionaireUserAnswerDbSerializer under the key "answer".
 */
@Serializable(with = MillionaireUserAnswerDbSerializer::class)
data class MillionaireUserAnswerDb(val answer: Int)

/** The name UserAnswerModelDb and its mapper use for the same stored answer. */
typealias MillionaireResult = MillionaireUserAnswerDb
