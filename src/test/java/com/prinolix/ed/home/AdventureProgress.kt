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
}
