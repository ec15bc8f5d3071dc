package com.prinolix.ed.profile

// Profile overview: from the start to the map, a tap on home's bottom bar opens the profile; the profile
// screen is composed with its ProfileScreenViewModel and shows its main page:
// the privilege card of a free player (tier and "get premium" label from billing's unpaid answer) and the restore row.
import com.prinolix.ed.AppStart
import localization.LocalizationKey
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.ReplacementServer

@RunWith(RobolectricTestRunner::class)
class ProfileOverviewTest {
    // Set before the application is created: its component builds the REST clients then.
    companion object {
        private lateinit var server: ReplacementServer

        @JvmStatic @BeforeClass fun start() {
            server = AppStart.server()
        }

        @JvmStatic @AfterClass fun stop() = server.close()
    }

    @Test
    fun homeOpensTheProfileWithItsPrivilegeCardAndRestoreRow() {
        // From the map, home's bottom bar opens the profile.
        val activity = AppStart.toMap()
        AppStart.openFromHome(activity, "Profile")

        val profile = AppStart.viewModels(activity.viewModelStore).filterIsInstance<ProfileScreenViewModel>().single()
        val strings = profile.localizationService
        val texts = AppStart.texts(activity)
        // The privilege card of an unpaid player and the restore purchases row.
        assertTrue(texts.toString(), "FREE" in texts)
        assertTrue(texts.toString(), strings.getString(LocalizationKey.get_premium) in texts)
        assertTrue(texts.toString(), strings.getString(LocalizationKey.restore) in texts)
    }
}
