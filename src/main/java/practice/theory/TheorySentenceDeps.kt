/*
 * Feature object that bundles a theory sentence with a speech controller and a screen view logger.
 */
package practice.theory

import app.norrebex.BaseFeature
import app.analytics2.ScreenViewLogger
import app.replay.SpeechController
import app.theory4.TheorySentence

class TheorySentenceDeps(
    val theorySentence: TheorySentence,
    val drararoService: SpeechController,
    val analyticsService: ScreenViewLogger,
) : BaseFeature()
