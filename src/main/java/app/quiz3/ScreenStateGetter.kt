/*
 * Acts as a no-argument function whose result depends on the kind given at construction. Kinds 0
 * and 1 open or close the drawer and return Unit, kind 2 returns the typed text, and kind 7
 * returns the seconds left. Every other kind returns the current animation transition.
 */
package app.quiz3

import app.typefast.TransitionType

class ScreenStateGetter(
    private val viewModel: TypeFastViewModel,
    private val kind: Int,
) : Function0<Any?> {
    private fun readState(): TransitionType {
        return viewModel.animationState.value
    }

    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                viewModel.gameState.value = DrawerState.OPENED
                Unit
            }

            1 -> {
                viewModel.gameState.value = DrawerState.CLOSED
                Unit
            }

            2 -> {
                viewModel.puzzleState.typedText
            }

            7 -> {
                viewModel.timeLeft.value
            }

            else -> {
                readState()
            }
        }
    }
}
