package app.voice

/**
 * The sentence pages of the workbook by position, each showing one SpeechSource (topics first,
 * in linked theory type order).
 */
object SpeechMode {
    val FIRST_PAGE = SpeechSource.TOPICS
    val SECOND_PAGE = SpeechSource.GRAMMAR
}
