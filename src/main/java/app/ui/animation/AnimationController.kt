/*
 * Holds a string table, three integers and an export callback, and on construction starts four
 * coroutines on the main dispatcher that drive a PageAnimator. Each is passed 400: the page load
 * runs at once, two others wait 400 ms and the last waits 600 ms.
 */
package app.ui.animation

import app.animation5.PageAnimator
import app.quiz.frames.PracticeActionLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import localization.StringTable

class AnimationController(
    val localizationService: StringTable,
    val primaryValue: Int,
    val secondaryValue: Int,
    val tertiaryValue: Int,
    onExport: PracticeActionLambda,
) {

    val onExport: () -> Unit = onExport

    val pager = PageAnimator()

    init {
        // The SupervisorJob keeps one failing launch from cancelling the other three.
        val coroutineScope = CoroutineScope(Dispatchers.Main.immediate + SupervisorJob())
        coroutineScope.launch {
            DelayedPageLoad(400, this@AnimationController)
        }
        coroutineScope.launch {
            DelayedPageRetry(400, this@AnimationController)
        }
        coroutineScope.launch {
            DelayedScaleLoad(400, this@AnimationController)
        }
        coroutineScope.launch {
            DelayedScaleRetry(400, this@AnimationController)
        }
    }
}
