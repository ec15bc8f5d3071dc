/*
 * Retry action for error alerts that reruns checkAttemptsAndStart with its stored flag.
 */
package game

class ResultCallback(private val viewModel: FindWordsViewModel, private val continueGame: Boolean) : () -> Unit {
    override fun invoke() {
        viewModel.checkAttemptsAndStart(continueGame)
    }
}
