package app.home.tasks

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.arcadeFrameRoute
import androidx.navigation.compose.certificateRoute
import androidx.navigation.compose.chapterInfoRoute
import androidx.navigation.compose.emptyRoute
import androidx.navigation.compose.mainRoute
import androidx.navigation.compose.profileRoute
import androidx.navigation.compose.sceneDisplayRoute
import androidx.navigation.compose.sceneRoute
import androidx.navigation.compose.settingsRoute
import androidx.navigation.compose.workbookRoute

private typealias RouteContent = @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit

/**
 * The screen content of each destination of the nested home graph (NavigationBuilderLambda 27).
 * The graph's home destination is the adventure map (ScreenRoutes.home is mainScreen); library and
 * practice have no screen of their own and show nothing.
 */
object HomeComposables {
    val home: RouteContent = mainRoute
    val profile: RouteContent = profileRoute
    val workbook: RouteContent = workbookRoute
    val library: RouteContent = emptyRoute
    val sceneDisplay: RouteContent = sceneDisplayRoute
    val sceneScreen: RouteContent = sceneRoute
    val certificate: RouteContent = certificateRoute
    val practice: RouteContent = emptyRoute
    val settings: RouteContent = settingsRoute
    val arcade: RouteContent = arcadeFrameRoute
    val chapterInfo: RouteContent = chapterInfoRoute
}
