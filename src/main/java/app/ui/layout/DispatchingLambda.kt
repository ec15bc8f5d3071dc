/*
 * Packs several callbacks into one `Function1` and picks one by `caseIndex`. Case 20 fills in a
 * float keyframes spec, and case 27 draws content only while a visibility flag is true. Every
 * other index logs an analytics event with `p1` as the file name.
 */
package app.ui.layout

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.KeyframesSpec
import androidx.compose.animation.core.KeyframesSpecBaseConfig
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

import app.telemetry.AnalyticsTracker
import app.telemetry.AnalyticsEvent
import app.telemetry.AnalyticsParam

import app.choice.ChoiceOption

import app.ui.state.VisibilityState

/**
 * One Function1 whose behaviour is picked by caseIndex, and receiver's type depends on that case;
 * the wrong type throws ClassCastException. Only kinds 20, 27 and 29 are built here; the others stand
 * unchanged in DispatchingLambdaComposeInternals.kt and DispatchingLambdaUnusedKinds.kt, out of the build.
 */
class DispatchingLambda(@JvmField val receiver: Any?, @JvmField val caseIndex: Int) :
    kotlin.jvm.internal.Lambda<Any?>(1),
    Function1<Any?, Any?> {

    /**
     * `caseIndex` is ignored here, because the `when` has only an `else` branch.
     */
    fun onTextChanged(text: String) {
        when (this.caseIndex) {
            else -> {
                AnalyticsTracker.trackEvent(AnalyticsEvent.riveFileError, Pair(AnalyticsParam.fileName, text))
            }
        }
    }

    override fun invoke(p1: Any?): Any? {
        when (this.caseIndex) {
            20 -> {
                @Suppress("UNCHECKED_CAST")
                val keyframes: KeyframesSpecBaseConfig<Float, KeyframesSpec.KeyframeEntity<Float>> = (p1 as KeyframesSpec.KeyframesSpecConfig<Float>)
                // Each step of `id` adds 500 ms of delay, so an `id` of 2 starts after 1000 ms.
                keyframes.delayMillis = (this.receiver as ChoiceOption).id * 250 * 2
                keyframes.durationMillis = 500
                val easing = FastOutSlowInEasing
                // The value scales up to 1.1 at 250 ms and back to 1.0 at 500 ms, which matches
                // `durationMillis`.
                with(keyframes) { (1.1f at 250) using easing }
                with(keyframes) { (1.0f at 500) using easing }
                return Unit
            }
            27 -> {
                val contentScope = (p1 as ContentDrawScope)
                // A `value` that is not a `Boolean` throws `ClassCastException`; when it is false,
                // nothing is drawn.
                if ((this.receiver as VisibilityState).isVisible.value as Boolean) {
                    contentScope.drawContent()
                }
                return Unit
            }
            else -> {
                // Every index other than 20 and 27 lands here, and `p1` must be a `String`.
                onTextChanged(p1 as String)
                return Unit
            }
        }
    }
}
