package com.prinolix.ed.settings.ui.developer.arcade

import androidx.lifecycle.ViewModel
import app.navigation2.NavEventChannel
import settings.ArcadeGameItem

class ArcadeDeveloperScreenViewModel(private val homeNavigationManager: NavEventChannel) :
    ViewModel() {
    /**
     * Each label is paired with the navigation call its item triggers. The list is built once per
     * view model.
     */
    val arcadeGames = arrayListOf(
        ArcadeGameItem("Type Fast") { homeNavigationManager.openTypeFast() },
        ArcadeGameItem("Find Words") { homeNavigationManager.openFindWords() },
    )
}
