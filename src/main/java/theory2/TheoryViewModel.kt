/*
 * Holds a theory table with the speech controller and logger that click handlers use.
 */
package theory2

import app.norrebex.BaseFeature
import app.replay.SpeechController
import app.analytics2.ScreenViewLogger
import app.theory4.TheoryTable

class TheoryViewModel(
    val theoryTable: TheoryTable,
    val drararoService: SpeechController,
    val analyticsService: ScreenViewLogger
) : BaseFeature()
