package app.navigation.action

import app.navigation2.AppLoadingScreenArgs
import app.navigation2.ForLogInReward
import app.navigation2.LoadingScreenDestination
import app.navigation2.LoadingWithIntroRoute
import app.navigation2.NavDestination
import app.navigation2.NavigationArgs
import app.navigation2.ProfileScreenArgs
import app.navigation2.ProfileScreenDestination
import app.navigation2.SceneDisplayArgs
import app.navigation2.SceneDisplayDestination
import app.navigation2.SceneIdRoute
import destination.LoadingScreenArgsDestination
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

// A route built for screen arguments ("<baseRoute>/<json>", RouteKey kind 1 for the loading screen, the
// arguments' own class otherwise) carries them under the destination's argument name, and the JSON
// decodes back to the same arguments with the serializer the screen's view model decodes with.
class RouteKeyTest {
    private fun jsonOf(route: String, destination: NavDestination, args: NavigationArgs): String {
        assertEquals(destination.argName, args.argName)
        assertTrue(route, route.startsWith(destination.baseRoute + "/"))
        return route.removePrefix(destination.baseRoute + "/")
    }

    @Test
    fun routesDecodeBackToTheirArguments() {
        val loading = AppLoadingScreenArgs(LoadingWithIntroRoute.INSTANCE)
        val loadingRoute = LoadingScreenArgsDestination(LoadingScreenDestination, loading).route
        assertEquals(loading, Json.decodeFromString<AppLoadingScreenArgs>(jsonOf(loadingRoute, LoadingScreenDestination, loading)))

        val profile = ProfileScreenArgs(ForLogInReward(102))
        val profileRoute = RouteKey(ProfileScreenDestination, profile, 0).route
        assertEquals(profile, Json.decodeFromString<ProfileScreenArgs>(jsonOf(profileRoute, ProfileScreenDestination, profile)))

        val scene = SceneDisplayArgs(SceneIdRoute(104))
        val sceneRoute = RouteKey(SceneDisplayDestination, scene, 0).route
        assertEquals(scene, Json.decodeFromString<SceneDisplayArgs>(jsonOf(sceneRoute, SceneDisplayDestination, scene)))
    }
}
