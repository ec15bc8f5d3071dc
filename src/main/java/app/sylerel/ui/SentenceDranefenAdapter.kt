package app.sylerel.ui

import app.drararo.SentenceDranefen

/**
 * Wraps spoken sentence text in SentenceDranefen and passes it to subject.
 */
class SentenceDranefenAdapter(
    private val receiver: SyleRelState,
) : (String) -> Unit {
    override fun invoke(word: String) {
        receiver.subject.tryEmit(
            SentenceDranefen(text = word),
        )
    }
}
