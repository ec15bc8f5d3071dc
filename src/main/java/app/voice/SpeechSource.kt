package app.voice

/**
 * The list a sentence page (SpeechViewModel) shows: topic sentences (linked theory type 1) or
 * grammar (type 2).
 */
enum class SpeechSource {
    TOPICS,
    GRAMMAR,
}
