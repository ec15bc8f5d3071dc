package com.prinolix.ed.profile

// Restore purchases from the profile (P4): on the profile reached from home, tapping the restore row runs the
// restore through the app's billing store once; with no Play Store on this machine billing is unavailable (nothing
// can be restored), and the profile queues its dismissible unknown-error alert and clears its loading flag.
import alert.AlertType
import alert.StandardAlert
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.lifecycle.ViewModelStore
import app.navigation.action.RouteKey
import app.navigation2.NavigateToDestinationAction
import app.navigation2.ProfileScreenArgs
import app.navigation2.ProfileScreenDestination
import app.navigation2.ScreenRoutes
import com.prinolix.ed.AppStart
import com.prinolix.ed.MainActivity
import com.prinolix.ed.home.HomeScreenViewModel
import localization.LocalizationKey
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.ReplacementServer

@RunWith(RobolectricTestRunner::class)
class RestorePurchasesTest {
    // Set before the application is created: its component builds the REST clients then.
    companion object {
        private lateinit var server: ReplacementServer

        @JvmStatic @BeforeClass fun start() {
            server = AppStart.server()
        }

        @JvmStatic @AfterClass fun stop() = server.close()
    }

    @Test
    fun restoreWithBillingUnavailableQueuesOneErrorAlert() {
        // The network is up (the app's connectivity flag, as the connectivity callback sets it).
        val activity = AppStart.toLanguages()
        activity.mainViewModel.navigationManager.emit(
            NavigateToDestinationAction(ScreenRoutes.homeScreen, true, popUpTo = ScreenRoutes.languagesScreen.route)
        )
        shadowOf(Looper.getMainLooper()).idle()

        // Home's channel takes the player to the profile, as the scene actions do.
        val home = AppStart.viewModels(activity.viewModelStore).filterIsInstance<HomeScreenViewModel>().single()
        home.homeNavigationManager.emit(
            NavigateToDestinationAction(RouteKey(ProfileScreenDestination, ProfileScreenArgs(), 13))
        )
        shadowOf(Looper.getMainLooper()).idle()

        val profile = AppStart.viewModels(activity.viewModelStore).filterIsInstance<ProfileScreenViewModel>().single()
        val strings = profile.localizationService
        val root = (activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeView)
            .getChildAt(0) as ViewRootForTest
        val nodes = root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)

        val alerts = mutableListOf<Any>()
        val listener = CoroutineScope(Dispatchers.Unconfined).launch {
            profile.appForegroundService.alerts.collect { alerts += it }
        }
        // Tap the restore row the way a user does: the click action of the node holding its text.
        var button: SemanticsNode? = nodes.first { strings.getString(LocalizationKey.restore) in texts(it) }
        while (button != null && SemanticsActions.OnClick !in button.config) button = button.parent
        button!!.config[SemanticsActions.OnClick].action?.invoke()
        // Billing answers on its own threads: idle the main looper until the restore has finished.
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (alerts.isNotEmpty() && !profile.isLoading.value) break
            Thread.sleep(50)
        }
        listener.cancel()

        assertEquals(alerts.toString(), listOf(AlertType.DISMISSIBLE_UNKNOWN), alerts.map { (it as StandardAlert).alertType })
        assertFalse(profile.isLoading.value)
    }

    private fun texts(n: SemanticsNode) =
        n.config.getOrElseNullable(SemanticsProperties.Text) { null }.orEmpty().map { it.text }
}
