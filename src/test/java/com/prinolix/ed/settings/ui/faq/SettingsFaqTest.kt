package com.prinolix.ed.settings.ui.faq

import androidx.compose.ui.semantics.SemanticsActions
import androidx.test.core.app.ApplicationProvider
import com.prinolix.ed.ApplicationClass
import com.prinolix.ed.AppStart
import com.prinolix.ed.AppStart.nodes
import com.prinolix.ed.AppStart.settle
import com.prinolix.ed.AppStart.tap
import com.prinolix.ed.AppStart.texts
import com.prinolix.ed.R
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.ReplacementServer

// Help / FAQ: from the start the user opens home and its settings and taps FAQ in the settings list. The
// FAQ page shows every question with its answer from the app's eleven string arrays, in the view model's order.
@RunWith(RobolectricTestRunner::class)
class SettingsFaqTest {
    // Set before the application is created: its component builds the REST clients then.
    companion object {
        private lateinit var server: ReplacementServer

        @JvmStatic @BeforeClass fun start() {
            server = AppStart.server()
        }

        @JvmStatic @AfterClass fun stop() = server.close()
    }

    @Test
    fun showsTheQuestionsAndAnswers() {
        val app = ApplicationProvider.getApplicationContext<ApplicationClass>()
        // From the map, home's bottom bar opens the settings.
        val activity = AppStart.toMap()
        AppStart.openFromHome(activity, "Settings")
        tap(activity, "FAQ")

        val shown = nodes(activity).flatMap { texts(it) }
        val first = app.resources.getStringArray(R.array.what_is_prinolix).toList()
        val last = app.resources.getStringArray(R.array.what_is_a_workbook).toList()
        assertTrue(shown.toString(), first.size >= 2 && shown.containsAll(first))
        assertTrue(shown.toString(), shown.indexOf(first[0]) < shown.indexOf(first[1]))
        // The lazy list composes what fits; the last question is reached by scrolling it in.
        nodes(activity).first { it.config.contains(SemanticsActions.ScrollToIndex) }
            .config[SemanticsActions.ScrollToIndex].action?.invoke(10)
        settle()
        assertTrue(nodes(activity).flatMap { texts(it) }.containsAll(last))
    }
}
