/*
 * Groups the Rive artboard names as compile-time string constants, and @Keep stops code shrinking
 * from removing or renaming the object.
 */
package com.prinolix.ed.common.composables.rive

import androidx.annotation.Keep

@Keep
object RiveConstants {

    /** Artboard Constants **/
    const val QUIZ_ARTBOARD_NAME = "quiz"
    const val CORRECT_ARTBOARD_NAME = "correct"
    const val MISTAKE_ARTBOARD_NAME = "mistake"
    const val CONGRAD_ARTBOARD_NAME = "congrad"
    const val COMBO_ARTBOARD_NAME = "combo"

}
