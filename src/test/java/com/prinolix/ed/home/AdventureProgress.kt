package com.prinolix.ed.home

import com.prinolix.ed.AppStart
import com.prinolix.ed.MainActivity
import com.prinolix.ed.scenes.quiz.QuizOpen
import com.prinolix.ed.scenes.landing.adventure.SceneDisplayStart
import com.prinolix.ed.scenes.landing.adventure.SceneDisplayStart.settleUntil
import com.prinolix.ed.scenes.landing.adventure.SceneDisplayStart.tapAway

// The adventure-progress tests' steps on the map: the chapter page of "First steps" and its scenes' states, a scene's
// story played from it, and the system back to the map.
object AdventureProgress {
    /** The state word the chapter page shows beside each of its scenes. */
    fun sceneStates(activity: MainActivity): Map<String, String> {
        val texts = AppStart.texts(activity)
        return listOf("Hello!", "Greetings", "Practice").associateWith { texts.getOrNull(texts.indexOf(it) + 1).orEmpty() }
    }

    /** From the map, the chapter page of "First steps" once it shows its scenes. */
    fun chapterPage(activity: MainActivity) {
        AppStart.waitFor(activity) { "First steps" in it }
        SceneDisplayStart.tapAfterTheGuard(activity, "First steps")
        AppStart.waitFor(activity) { "Greetings" in it }
    }

    /** Back from a scene's carousel page to the map by the system back. */
    fun toMap(activity: MainActivity) {
        repeat(3) { if ("Arrival · Open" !in AppStart.texts(activity)) { AppStart.waitOutHomeGuard(); activity.onBackPressedDispatcher.onBackPressed(); SceneDisplayStart.settle() } }
    }

    /** From the map, [scene]'s story on the chapter page "First steps", its [lines] tapped through, then back to the map. */
    fun playStory(activity: MainActivity, scene: String, vararg lines: String) {
        chapterPage(activity)
        SceneDisplayStart.tapAfterTheGuard(activity, scene)
        AppStart.until({ AppStart.texts(activity).toString() }) { "Story" in AppStart.texts(activity) || activity.foregroundViewModel.currentAction.value != null }
        // The English-content notice, accepted with its right button.
        if (activity.foregroundViewModel.currentAction.value != null)
            AppStart.tap(AppStart.nodes(activity).last { it.config.getOrElseNullable(androidx.compose.ui.semantics.SemanticsProperties.Role) { null } == androidx.compose.ui.semantics.Role.Button })
        AppStart.waitFor(activity) { "Story" in it }
        SceneDisplayStart.tapAfterTheGuard(activity, "Story")
        for (line in lines) if (line.startsWith("?")) SceneDisplayStart.tap(activity, line.drop(1)) else tapAway(activity, line)
        settleUntil { SceneDisplayStart.scene(activity) == null }
        toMap(activity)
    }

    /** The state word the map shows beside [entry]. */
    fun stateOf(activity: MainActivity, entry: String): String? =
        AppStart.texts(activity).let { texts -> texts.getOrNull(texts.indexOf(entry) + 1) }

    /** From the start (AppStart.toMap), the stories of the chapter's three scenes played from the map: the map's
     *  "Quiz", locked till then, opens (the season's "Final test" shows locked). */
    fun toOpenQuiz(): MainActivity {
        val activity = AppStart.toMap()
        AppStart.until({ "the energy came" }) { (SceneDisplayStart.component(activity).lazyEnergy.get() as com.prinolix.ed.domain.internal.energy.EnergyController).energy.value > 0 }
        org.junit.Assert.assertEquals("Locked", stateOf(activity, "Quiz"))
        playStory(activity, "Hello!", "Hello! I'm Lumi.", "?Goodbye!", "Oh... goodbye then.")
        playStory(activity, "Greetings", "Let's learn some greetings.")
        playStory(activity, "Practice", "Time to practise!")
        AppStart.until({ AppStart.texts(activity).toString() }) { stateOf(activity, "Quiz") == "Open" && stateOf(activity, "Final test") == "Locked" }
        return activity
    }

    /** The quiz chapter 12 as the app's database holds it. */
    fun storedQuiz(activity: MainActivity) = kotlinx.coroutines.runBlocking {
        app.di2.AppComponent.progressRepository(SceneDisplayStart.component(activity)).progressDatabaseRepository.getCompletedQuiz(12) }

    /** The device online (the quiz's result is sent to the server). */
    fun online(activity: MainActivity) {
        val connectivity = activity.getSystemService(android.net.ConnectivityManager::class.java)!!
        org.robolectric.Shadows.shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
            org.robolectric.shadows.ShadowNetworkCapabilities.newInstance().also { org.robolectric.Shadows.shadowOf(it).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET) })
    }

    /** The quiz's three games answered: the letter board spelt after the letter its mission shows ("h") or, with
     *  [spell] false, left empty (wrong), [choice] picked ("Hello" is right), the sentence right; [shot] once the board
     *  is spelt. */
    fun answerQuiz(activity: MainActivity, spell: Boolean = true, choice: String = "Hello", shot: () -> Unit = {}) {
        QuizOpen.shows(activity, "h", "Next")
        if (spell) "ello".forEach { QuizOpen.tap(activity, "$it") }
        shot()
        QuizOpen.check(activity)
        QuizOpen.tap(activity, choice)
        QuizOpen.check(activity)
        listOf("Nice", "to", "meet", "you").forEach { QuizOpen.tap(activity, it) }
        QuizOpen.check(activity)
    }

    /** From the map, the quiz chapter by taps: "Quiz", its page's "Start" (the device online: the quiz's content is
     *  fetched and its result sent), its welcome, the games answered as [answerQuiz] answers them, the page the quiz ends on, then
     *  back to the map; [shot] names the quiz page, a game and the page the quiz ends on as they show. */
    fun playQuiz(activity: MainActivity, spell: Boolean = true, choice: String = "Hello", shot: (String) -> Unit = {}) {
        online(activity)
        SceneDisplayStart.tapAfterTheGuard(activity, "Quiz")
        AppStart.waitFor(activity) { "Start" in it }
        shot("quiz-page")
        SceneDisplayStart.tapAfterTheGuard(activity, "Start")
        tapAway(activity, "Time for a quiz!")
        settleUntil { SceneDisplayStart.scene(activity)?.currentContentState?.value is app.quiz.frames.PracticeViewModel }
        answerQuiz(activity, spell, choice) { shot("quiz-game") }
        settleUntil { SceneDisplayStart.scene(activity) == null }
        SceneDisplayStart.settle()
        shot("quiz-result")
        toMap(activity)
    }

    /**
     * From the map where the quiz chapter is open ([toOpenQuiz]), the way to the season's final quiz: the quiz chapter
     * played and passed by taps ([playQuiz]), the map's "Final test" open and tapped, the carousel's final-quiz page
     * with its scene "Final quiz" (its shot: progress-final-page), which is tapped. Returns the scene display that runs it.
     */
    fun toFinalQuiz(activity: MainActivity): com.prinolix.ed.scenes.landing.adventure.SceneDisplayViewModel {
        playQuiz(activity)
        AppStart.until({ AppStart.texts(activity).toString() }, java.time.Duration.ofMillis(200)) { stateOf(activity, "Final test") == "Open" }
        org.junit.Assert.assertEquals("Passed", stateOf(activity, "Quiz"))
        SceneDisplayStart.tapAfterTheGuard(activity, "Final test")
        AppStart.until({ AppStart.texts(activity).toString() }, java.time.Duration.ofMillis(200)) { stateOf(activity, "Final quiz") == "Open" }
        SceneDisplayStart.shot(activity, "progress-final-page")
        SceneDisplayStart.tapAfterTheGuard(activity, "Final quiz")
        var scene: com.prinolix.ed.scenes.landing.adventure.SceneDisplayViewModel? = null
        settleUntil { SceneDisplayStart.scene(activity).also { scene = it }?.currentContentState?.value is app.quiz.frames.PracticeViewModel }
        return scene!!
    }
}
