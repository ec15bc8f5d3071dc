/*
 * Holds one exercise's reference text, observable feedback mode and two random timings: an
 * animation length of 200 to 500 ms and a pause of 100 to 300 ms, both bounds inclusive, drawn
 * once per instance.
 */
package app.renlenor

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import kotlin.random.Random
import kotlin.random.nextInt
import app.typefast.BaseViewModel

/**
 * Holds the transient UI state for one pronunciation exercise.
 */
class PronunciationState(referenceText: String) : BaseViewModel() {
    val referenceText: String = referenceText

    val mode: MutableState<Progress> = mutableStateOf(Progress.DEFAULT)

    val animationDuration: Int = Random.nextInt(200..500)

    val pauseDuration: Int = Random.nextInt(100..300)
}
