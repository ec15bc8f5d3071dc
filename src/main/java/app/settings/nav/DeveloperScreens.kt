package app.settings.nav

import androidx.navigation.compose.advancedDeveloperSettingsRoute
import androidx.navigation.compose.arcadeDeveloperRoute
import androidx.navigation.compose.developerScenesListRoute
import androidx.navigation.compose.diagnosticsRoute
import androidx.navigation.compose.mainDeveloperSettingsRoute
import androidx.navigation.compose.sceneGamesRoute
import androidx.navigation.compose.serverDeveloperSettingsRoute
import androidx.navigation.compose.socketDeveloperSettingsRoute

/**
 * The contents of the developer graph's destinations (SettingsNavRoute kind 13), in the order of
 * ScreenRoutes' settingsDeveloper*Screen aliases: second = scenes list, third = socket actions,
 * fourth = advanced, fifth = server data, sixth = arcade, seventh = diagnostics.
 */
object DeveloperScreens {
    @JvmField val mainScreen = mainDeveloperSettingsRoute
    @JvmField val secondScreen = developerScenesListRoute
    @JvmField val thirdScreen = socketDeveloperSettingsRoute
    @JvmField val fourthScreen = advancedDeveloperSettingsRoute
    @JvmField val fifthScreen = serverDeveloperSettingsRoute
    @JvmField val sixthScreen = arcadeDeveloperRoute
    @JvmField val sceneScreen = sceneGamesRoute
    @JvmField val seventhScreen = diagnosticsRoute
}
