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

    /** The device online (the quiz's result is sent to the server). */
    fun online(activity: MainActivity) {
        val connectivity = activity.getSystemService(android.net.ConnectivityManager::class.java)!!
        org.robolectric.Shadows.shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
            org.robolectric.shadows.ShadowNetworkCapabilities.newInstance().also { org.robolectric.Shadows.shadowOf(it).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET) })
    }

    /** The quiz's three games answered: the letter board left empty (wrong: a board whose mission shows a letter is
     *  never judged right), the choice and the sentence right. */
    fun answerQuiz(activity: MainActivity) {
        QuizOpen.shows(activity, "h", "Next")
        QuizOpen.check(activity)
        QuizOpen.tap(activity, "Hello")
        QuizOpen.check(activity)
        listOf("Nice", "to", "meet", "you").forEach { QuizOpen.tap(activity, it) }
        QuizOpen.check(activity)
    }

    /** The state word the map shows beside [entry]. */
    fun mapState(activity: MainActivity, entry: String): String? =
        AppStart.texts(activity).let { texts -> texts.getOrNull(texts.indexOf(entry) + 1) }

    /**
     * Plays the quiz of chapter 12 as home sends it (SceneDisplayArgs(QuizById(105)): the quiz page's Start opens
     * no play, so this step stays navigation), its games answered as [answerQuiz] does (two thirds: the rules pass
     * 60 %), then back to the map.
     */
    fun playQuiz(activity: MainActivity) {
        AppStart.waitOutHomeGuard()
        val scene = QuizOpen.open(activity, 105, app.navigation2.QuizById(105))
        QuizOpen.waitFor({ "the quiz's games are on" }) { scene.currentContentState.value is app.quiz.frames.PracticeViewModel }
        answerQuiz(activity)
        QuizOpen.waitFor({ "the quiz went on" }) { scene.sceneState.value is adventure.display.SceneClosed }
        toMap(activity)
    }

    /**
     * From the map of a new user (AppStart.toMap), the way to the season's final quiz: the three stories of
     * "First steps", the quiz chapter passed (on its second play: a first attempt is stored as not passed), the map's
     * "Final test" open and tapped, the carousel's final-quiz page with its scene "Final quiz", which is tapped.
     * Returns the scene display that runs it.
     */
    fun toFinalQuiz(activity: MainActivity): com.prinolix.ed.scenes.landing.adventure.SceneDisplayViewModel {
        val energy = SceneDisplayStart.component(activity).lazyEnergy.get() as com.prinolix.ed.domain.internal.energy.EnergyController
        AppStart.until({ "the energy came" }) { energy.energy.value > 0 }
        playStory(activity, "Hello!", "Hello! I'm Lumi.", "?Goodbye!", "Oh... goodbye then.")
        playStory(activity, "Greetings", "Let's learn some greetings.")
        playStory(activity, "Practice", "Time to practise!")
        AppStart.until({ AppStart.texts(activity).toString() }, java.time.Duration.ofMillis(200)) { mapState(activity, "Final test") == "Locked" && mapState(activity, "Quiz") == "Open" }
        online(activity)
        playQuiz(activity)
        playQuiz(activity)
        AppStart.until({ AppStart.texts(activity).toString() }, java.time.Duration.ofMillis(200)) { mapState(activity, "Final test") == "Open" }
        org.junit.Assert.assertEquals("Passed", mapState(activity, "Quiz"))
        SceneDisplayStart.tapAfterTheGuard(activity, "Final test")
        AppStart.until({ AppStart.texts(activity).toString() }, java.time.Duration.ofMillis(200)) { mapState(activity, "Final quiz") == "Open" }
        SceneDisplayStart.shot(activity, "progress-final-page")
        SceneDisplayStart.tapAfterTheGuard(activity, "Final quiz")
        var scene: com.prinolix.ed.scenes.landing.adventure.SceneDisplayViewModel? = null
        SceneDisplayStart.settleUntil { SceneDisplayStart.scene(activity).also { scene = it }?.currentContentState?.value is app.quiz.frames.PracticeViewModel }
        return scene!!
    }
}
