/*
 * Bundles a TheoryExample with a SpeechController and a ScreenViewLogger as a BaseFeature
 * subclass.
 */
package app.theory3

import app.norrebex.BaseFeature
import app.analytics2.ScreenViewLogger
import app.replay.SpeechController
import app.theory4.TheoryExample

class TheoryExampleHolder constructor(
    val theoryExample: TheoryExample,
    val drararoService: SpeechController,
    val analyticsService: ScreenViewLogger
) : BaseFeature()
