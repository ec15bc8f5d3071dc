package com.prinolix.ed.home

// Final quiz and certificate: from the start the user's way (AppStart.toMap), the three stories of "First
// steps" are played from the map; opening a scene's carousel page fetches the season's final quiz (the carousel's
// JaltaLorPopupLauncher, season 3 as the first commit names it; the data set's season is 3), and the map shows
// "Final test" locked. The quiz chapter is played once by taps, its page's Start, its games right
// (QuizChapterProgressTest). Passed, it opens the season's final quiz on the map (ProgressUpdateHandler kind 2), its
// scene still to play (ReplayState). The map's "Final test" passes home's check (CheckAndRequestLambda) and opens the
// carousel's final-quiz page; its scene's tap opens it as the quiz's first and last scene. Passed (two of three), the
// server gives it a certificate, the app pulls it (kind 1: the season's CompletedCertificate), the profile lists it
// (ProfileLoadSuspend) and its tap opens the certificate page, which asks for the holder's name and shows it.
import app.scene.state2.CompletedCertificate
import com.prinolix.ed.AppStart
import com.prinolix.ed.scenes.landing.adventure.SceneDisplayStart
import com.prinolix.ed.scenes.quiz.QuizOpen
import adventure.display.JaltaLorScenario
import adventure.display.SceneRunning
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

    @Test
    fun thePassedQuizChapterOpensTheFinalQuizWhoseCertificateShows() {
        val activity = AdventureProgress.toOpenQuiz()
        val component = SceneDisplayStart.component(activity)
        val scene = AdventureProgress.toFinalQuiz(activity)
        val scenario = (scene.sceneState.value as SceneRunning).sceneDisplayScenario as JaltaLorScenario
        assertTrue("the first tap of a new user: the quiz's first and last scene", scenario.isFirstInQuiz && scenario.isLastInQuiz)

        // The final quiz: the board left empty (wrong), the other two right.
        AdventureProgress.answerQuiz(activity, spell = false)
        QuizOpen.shows(activity, "2/3")
        SceneDisplayStart.shot(activity, "progress-final-end")
        val adventure = component.lazyAdventureService.get()
        AppStart.until({ "the certificate came: ${adventure.currentSeason()?.completionStatus?.value}" }, java.time.Duration.ofMillis(200)) {
            adventure.currentSeason()?.completionStatus?.value is CompletedCertificate }
        val certificate = (adventure.currentSeason()!!.completionStatus.value as CompletedCertificate).certificateData
        assertEquals(67, certificate.overallPercentage)

        // Back to the map, then the profile's certificate list and the certificate's page.
        QuizOpen.tap(activity, "Continue")
        AdventureProgress.toMap(activity)
        AppStart.openFromHome(activity, "Profile")
        AppStart.waitFor(activity) { texts -> texts.any { it.endsWith(" 67%") } }
        SceneDisplayStart.shot(activity, "progress-profile-certificates")
        AppStart.waitOutHomeGuard()
        AppStart.tap(AppStart.nodes(activity).last { AppStart.texts(it).any { text -> text.endsWith(" 67%") } })
        AppStart.waitFor(activity) { texts -> texts.any { it.endsWith(": 67%") } }
        SceneDisplayStart.shot(activity, "progress-certificate")
        assertTrue(AppStart.texts(activity).toString(), AppStart.texts(activity).any { it == "Final quiz: 67" })

        // With no name stored, the page asks for the holder's name (the prompt drawn over it); it is typed and confirmed,
        // and the page shows it above Download. With a name, Download writes the PDF with android.graphics.pdf's
        // PdfDocument, which Robolectric's android-all can't draw (no native document: "document is closed"), so the
        // PDF and its share are not tried here.
        AppStart.waitFor(activity) { "Enter your name" in it }
        AppStart.type(activity, "Ann Lee")
        AppStart.tap(activity, "Continue")
        AppStart.waitFor(activity) { "Ann Lee" in it && "Download" in it && "Enter your name" !in it }
    }
}
