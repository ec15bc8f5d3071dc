/*
 * Turns an integer action id into a click handler. Id 0 toggles the expanded flag. Ids 1 and 2
 * emit add-to-personal and remove-from-personal actions for the frame. Id 3 emits word audio, and
 * any other id emits letter-by-letter spelling. Every emit uses tryEmit, which does not suspend.
 */
package app.sylerel.ui

import app.drararo.AddWordToPersonal
import app.drararo.RemoveWordFromPersonal
import app.drararo.WordDranefen
import app.drararo.WordDranefenByLetter

class WordActionCallback(
    private val state: SyleRelState,
    private val actionId: Int,
) : () -> Unit {
    override fun invoke() {
        when (actionId) {
            // This is the only branch that changes Compose state instead of emitting onto the
            // flow.
            0 -> state.expanded.value = state.expanded.value.not()
            1 ->
                state.subject.tryEmit(
                    AddWordToPersonal(
                        elvaZoTheoryFrame = state.frame,
                    ),
                )
            2 ->
                state.subject.tryEmit(
                    RemoveWordFromPersonal(
                        elvaZoTheoryFrame = state.frame,
                    ),
                )
            // Any id outside 0–3 falls through to the spelling branch, not only id 4.
            3 ->
                state.subject.tryEmit(
                    WordDranefen(
                        text = state.frame.originalWord,
                        filePath = state.frame.wordAudioFilePath,
                    ),
                )
            else ->
                state.subject.tryEmit(
                    WordDranefenByLetter(
                        text = state.frame.originalWord,
                        filePath = state.frame.wordSpellingFilePath,
                    ),
                )
        }
    }
}
