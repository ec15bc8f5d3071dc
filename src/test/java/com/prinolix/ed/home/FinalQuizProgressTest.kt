package com.prinolix.ed.home

// Final quiz and certificate (D7, R3): from the start the user's way (AppStart.toMap), the three stories of "First
// steps" are played from the map; opening a scene's carousel page fetches the season's final quiz (the carousel's
// JaltaLorPopupLauncher, season 3 as the first commit names it; the data set's season is 3), and the map shows
// "Final test" locked. The quiz chapter is played once by taps, its page's Start, its games right (QuizChapterProgressTest).
// Passed, it opens the season's final quiz on the map (ProgressUpdateHandler kind 2). The final quiz is played as
// its scene button sends it (SceneDisplayArgs(JaltaLorRoute)): the carousel draws no page for the final quiz's scenes.
// Passed (two of three), the server gives it a certificate, the app pulls it (kind 1: the season's CompletedCertificate), and the
// certificate page, opened as the scene display's openCertificate sends it (nothing calls it; the profile's
// certificate list is not built), shows the season's certificate; its Download asks for the holder's name.
import app.navigation.action.RouteKey
import app.navigation2.CerificateScreenArgs
import app.navigation2.CertificateBySeasonIdRoute
import app.navigation2.CertificateScreenDestination
import app.navigation2.JaltaLorRoute
import app.navigation2.NavigateToDestinationAction
import app.quiz.frames.PracticeViewModel
import app.scene.state2.CompletedCertificate
import com.prinolix.ed.AppStart
import com.prinolix.ed.MainActivity
import com.prinolix.ed.home.AdventureProgress.playStory
import com.prinolix.ed.scenes.landing.adventure.SceneDisplayStart
import com.prinolix.ed.scenes.quiz.QuizOpen
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import stubs.server.ReplacementServer

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FinalQuizProgressTest {
    companion object {
        private lateinit var server: ReplacementServer
        @JvmStatic @BeforeClass fun start() {
            server = AppStart.server()
        }
        @JvmStatic @AfterClass fun stop() = server.close()
    }

    private fun stateOf(activity: MainActivity, entry: String): String? =
        AppStart.texts(activity).let { texts -> texts.getOrNull(texts.indexOf(entry) + 1) }

    @Test
    fun thePassedQuizChapterOpensTheFinalQuizWhoseCertificateShows() {
        val activity = AppStart.toMap()
        val component = SceneDisplayStart.component(activity)
        AppStart.until({ "the energy came" }) { (component.lazyEnergy.get() as com.prinolix.ed.domain.internal.energy.EnergyController).energy.value > 0 }
        playStory(activity, "Hello!", "Hello! I'm Lumi.", "?Goodbye!", "Oh... goodbye then.")
        playStory(activity, "Greetings", "Let's learn some greetings.")
        playStory(activity, "Practice", "Time to practise!")
        AppStart.until({ AppStart.texts(activity).toString() }, java.time.Duration.ofMillis(200)) { stateOf(activity, "Final test") == "Locked" && stateOf(activity, "Quiz") == "Open" }

        AdventureProgress.playQuiz(activity)
        AppStart.until({ AppStart.texts(activity).toString() }, java.time.Duration.ofMillis(200)) { stateOf(activity, "Final test") == "Open" }
        assertEquals("Passed", stateOf(activity, "Quiz"))
        SceneDisplayStart.shot(activity, "progress-final-open")

        // The final quiz, as the quiz: the board wrong, the other two right.
        AppStart.waitOutHomeGuard()
        val scene = QuizOpen.open(activity, 106, JaltaLorRoute(106, true, true))
        QuizOpen.waitFor({ "the final quiz's games are on" }) { scene.currentContentState.value is PracticeViewModel }
        AdventureProgress.answerQuiz(activity, spell = false)
        QuizOpen.shows(activity, "2/3")
        SceneDisplayStart.shot(activity, "progress-final-end")
        val adventure = component.lazyAdventureService.get()
        AppStart.until({ "the certificate came: ${adventure.currentSeason()?.completionStatus?.value}" }, java.time.Duration.ofMillis(200)) {
            adventure.currentSeason()?.completionStatus?.value is CompletedCertificate }
        val certificate = (adventure.currentSeason()!!.completionStatus.value as CompletedCertificate).certificateData
        assertEquals(67, certificate.overallPercentage)

        AppStart.waitOutHomeGuard()
        component.lazySpeaker.get().emit(NavigateToDestinationAction(RouteKey(CertificateScreenDestination,
            CerificateScreenArgs(CertificateBySeasonIdRoute(3)), 22)))
        AppStart.waitFor(activity) { texts -> texts.any { it.endsWith(": 67%") } }
        SceneDisplayStart.shot(activity, "progress-certificate")
        assertTrue(AppStart.texts(activity).toString(), AppStart.texts(activity).any { it == "Final quiz: 67" })

        // Download (CertificateTask kind 28) first asks for the holder's name; the name prompt's answer is handed on
        // as its alert action (CertificateNameTest). With a name, Download writes the PDF with android.graphics.pdf's
        // PdfDocument, which Robolectric's android-all can't draw (no native document: "document is closed"), so the
        // PDF and its share are not tried here.
        val ask = AdventureHome.alertsDuring(activity) { AppStart.tap(activity, "Download") }.filterIsInstance<alert.ChangeNameAlert>().first()
        ask.alertAction("Ann Lee")
        AppStart.waitFor(activity) { "Ann Lee" in it && "Download" in it }
    }
}
