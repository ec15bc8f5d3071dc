/*
 * Turns a menu option's click into a dismissal; index 0 means play again.
 */
package app.game.menu

class ActionCallback(private val viewModel: EndGameMenuViewModel, private val indexToAction: Int): (()-> Unit)  {
    override fun invoke() {
        EndGameMenuViewModel.dismissMenu(viewModel, indexToAction != 0)
    }
}
