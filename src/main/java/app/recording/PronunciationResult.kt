/*
 * Holds the accuracy, fluency and prosody scores together with a user record string.
 */
package app.recording

data class PronunciationResult(
  val accuracyScore: Float,
  val fluencyScore: Float,
  val prosodyScore: Float,
  val userFilerRecord: String,
)
