package com.prinolix.ed.scenes.practice

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import app.energy4.EnergyFlowProvider
import app.quiz.frames.GameState
import app.quiz.frames.PracticeViewModel
import com.prinolix.ed.AppStart
import com.prinolix.ed.MainActivity
import com.prinolix.ed.domain.internal.energy.EnergyController
import com.prinolix.ed.home.AdventureProgress
import com.prinolix.ed.scenes.landing.adventure.SceneDisplayStart

// The practice part's steps (PracticePartTest's, and the mistake of home's toolbar test): scene 104's practice opened
// from the map by taps, its controls tapped, and a mistake made: its letter board checked empty.
object PracticeStart {
    /** From the map, scene 104's practice by taps: its chapter, its scene's page in the carousel, Practice. */
    fun open(activity: MainActivity): PracticeViewModel {
        // The device is online: the check button judges answers only with an internet connection.
        AdventureProgress.online(activity)
        afterTheGuard(activity, "First steps")
        shows(activity, "Greetings")
        afterTheGuard(activity, "Greetings")
        // The English-content notice, drawn over the chapter's page: its right button accepts.
        AppStart.tap(AppStart.nodes(activity).last { it.config.getOrElseNullable(SemanticsProperties.Role) { null } == Role.Button })
        shows(activity, "Story", "Theory", "Next")
        tap(activity, "Next")
        shows(activity, "Practice", "Next")
        // The gate reads the socket's energy: its first update (the data set's full tank) is waited for.
        val energy = SceneDisplayStart.component(activity).lazyEnergy.get() as EnergyController
        AppStart.until { energy.energy.value > 0 }
        afterTheGuard(activity, "Practice")
        var practice: PracticeViewModel? = null
        AppStart.until({ "the practice opened: ${AppStart.texts(activity)}" }) {
            practice = SceneDisplayStart.scene(activity)?.currentContentState?.value as? PracticeViewModel
            practice?.state?.value is GameState
        }
        return practice!!
    }

    /**
     * The letter board (the practice's first game, and its last once missed) checked empty is wrong: the mistake alert
     * shows the correction, and its Next costs one energy: then the toolbar shows [left] and so does the server's
     * energy socket snapshot.
     */
    fun mistake(activity: MainActivity, left: Int) {
        val socket = (SceneDisplayStart.component(activity).lazyCatalog.get() as EnergyFlowProvider).getEnergyFlow()
        check(activity)
        shows(activity, "hello", "Greetings", "Next")
        tap(activity, "Next")
        AppStart.waitFor(activity) { shown -> shown.any { it.startsWith("$left/") } }
        AppStart.until({ "${socket.value}" }) { socket.value?.energyAmount == left }
    }

    // Home's navigation takes no second request within 1.1 s (wall time) of the last one.
    private fun afterTheGuard(activity: MainActivity, text: String) {
        AppStart.waitOutHomeGuard()
        tap(activity, text)
    }

    private fun clickable(node: SemanticsNode) = generateSequence(node) { it.parent }.firstOrNull { SemanticsActions.OnClick in it.config }

    /** Taps the last enabled control showing [text] (the offered words lie below the places they go to). */
    fun tap(activity: MainActivity, text: String) = AppStart.tap(AppStart.nodes(activity).filter { text in AppStart.texts(it) }.mapNotNull(::clickable)
        .last { SemanticsProperties.Disabled !in it.config })

    /** Taps check (the button takes one tap in 1.5 s). */
    fun check(activity: MainActivity) { Thread.sleep(1600); tap(activity, "Check") }

    fun shows(activity: MainActivity, vararg texts: String) = AppStart.waitFor(activity) { shown -> texts.all { it in shown } }
}
