/*
 * With i of 0 it emits ClickEvent without suspending and returns Unit; any other i returns busy.
 */
package app.pronunciation.state

internal class StateLambda(
    private val viewModelState: ViewModelState,
    private val i: Int,
) : () -> Any {
    override operator fun invoke(): Any {
        when (i) {
            0 -> {
                viewModelState.scope.tryEmit(ClickEvent)
                return Unit
            }
            else -> return viewModelState.busy.value
        }
    }
}
