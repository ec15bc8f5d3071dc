package com.prinolix.ed.profile

// Status titles and avatars: from home the profile opens; a tap on its status opens the status page, which lists
// the server's statuses, the received one ("Novice", the start status) first and choosable, then those not yet
// received. Turning the page's "Auto status name" switch off stores it in the status preferences where the profile
// reads it when it opens.
import com.prinolix.ed.AppStart
import com.prinolix.ed.home.AdventureHome.model
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.ReplacementServer

@RunWith(RobolectricTestRunner::class)
class StatusTitlesTest {
    companion object {
        private lateinit var server: ReplacementServer
        @JvmStatic @BeforeClass fun start() {
            server = AppStart.server()
        }
        @JvmStatic @AfterClass fun stop() = server.close()
    }

    @Test
    fun listsTheStatusesAndKeepsTheAutoNameToggle() {
        // From the map, home's bottom bar opens the profile.
        val activity = AppStart.toMap()
        AppStart.openFromHome(activity, "Profile")
        val profile = model<ProfileScreenViewModel>(activity)

        AppStart.tap(activity, "Every journey starts here.")
        AppStart.waitFor(activity) { "Novice" in it && "Explorer" in it }
        assertEquals(listOf("Novice" to true, "Explorer" to false), profile.eventChannel.map { it.first.name?.name to it.second })

        assertEquals(true, profile.isAutoStatusNameEnabled.value)
        val nodes = AppStart.nodes(activity)
        val label = nodes.indexOfFirst { "Auto status name" in AppStart.texts(it) }
        AppStart.tap(nodes.drop(label).first { it.config.contains(androidx.compose.ui.semantics.SemanticsProperties.ToggleableState) })
        assertEquals(false, profile.isAutoStatusNameEnabled.value)
        // Where the profile reads it when it opens.
        assertEquals(false, activity.getSharedPreferences("STATUS_CACHE_NAME", 0).getBoolean("AUTO_STATUS_NAME", true))
    }
}
