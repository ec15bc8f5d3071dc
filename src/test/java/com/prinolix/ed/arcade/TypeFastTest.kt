package com.prinolix.ed.arcade

// Type Fast (A2), OpenTypeFast: opening takes a type-fast attempt on the energy socket (3 -> 2) and shows the tutorial
// round's intro dialogue, whose tap starts the round with a word of the data set to type.
import app.navigation2.QuizScene
import com.prinolix.ed.AppStart
import com.prinolix.ed.domain.internal.energy.EnergyController
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.ReplacementServer

@RunWith(RobolectricTestRunner::class)
class TypeFastTest {
    companion object {
        private lateinit var server: ReplacementServer
        @JvmStatic @BeforeClass fun start() {
            server = AppStart.server()
        }
        @JvmStatic @AfterClass fun stop() = server.close()
    }

    @Test
    fun openingTakesAnAttemptAndStartsTheTutorialRound() {
        lateinit var energy: EnergyController
        val activity = ArcadeScreen.open(QuizScene.INSTANCE) { energy = it.lazyEnergy.get() as EnergyController; energy.typeFastAttempts.value == 3 }
        AppStart.waitFor(activity) { "Ready for a game?" in it }
        AppStart.waitFor(activity) { energy.typeFastAttempts.value == 2 }
        AppStart.tap(activity, "Ready for a game?", 0)
        AppStart.waitFor(activity) { texts -> listOf("hello", "hi", "goodbye", "welcome").any { it in texts } }
    }
}
