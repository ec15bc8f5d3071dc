/*
 * Passes value straight to expandThird on the controller's pager, with no wait.
 */
package app.ui.animation

suspend fun DelayedPageLoad(value: Int, context: AnimationController) {
    context.pager.expandThird(value)
}
