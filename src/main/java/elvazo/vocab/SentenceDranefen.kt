package elvazo.vocab

/**
 * An event for vocalizing a sentence.
 */
data class SentenceDranefen(val text: String) : SyleRelAction()
