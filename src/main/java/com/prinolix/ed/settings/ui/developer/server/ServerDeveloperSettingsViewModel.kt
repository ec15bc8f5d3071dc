/*
 * Exposes a fixed table of named server endpoints and a snapshot of the stored user id and current
 * access and refresh tokens for a developer screen.
 */
package com.prinolix.ed.settings.ui.developer.server

import androidx.lifecycle.ViewModel
import app.async.DeveloperUserData
import app.auth2.AuthTokenHolder
import app.preferences2.AppSharedPreferencesRepository
import app.shared.FrameLoader

class ServerDeveloperSettingsViewModel(frameLoader: FrameLoader) : ViewModel() {
    val servers = listOf(
        "PHP" to "https://api.app.example/",
        "Auth" to "https://prod-auth.app.example/",
        "Gateway" to "https://prod-gateway.app.example/",
        "Energy" to "https://prod-energy.app.example/",
        "Socket" to "wss://prod-energy.app.example/ws",
    )
    /**
     * Read once at construction; a missing USER_ID gives -1 and missing tokens give empty strings,
     * while other implementations fail the casts.
     */
    val serverState = DeveloperUserData(
            uid = (frameLoader.preferencesRepository as AppSharedPreferencesRepository).storage.preferences().getInt("USER_ID", -1),
            access = (frameLoader.authTokenHolder as AuthTokenHolder).getAccessToken().orEmpty(),
            refresh = (frameLoader.authTokenHolder as AuthTokenHolder).getRefreshToken().orEmpty(),
        )
}
