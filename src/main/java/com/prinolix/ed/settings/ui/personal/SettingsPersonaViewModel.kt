package com.prinolix.ed.settings.ui.personal

import app.analytics2.ScreenViewLogger
import androidx.lifecycle.ViewModel
import app.provider.BehaviourFlowProvider
import localization.LocalizationService
import triples.DependencyTriple
import services.PersonaStore

/**
 * Holds only its dependencies and has no state or methods of its own. profileRepository and
 * dataSync share the type BehaviourFlowProvider.
 */
class SettingsPersonaViewModel(
    private val localizationService: LocalizationService,
    val languagePreferences: DependencyTriple,
    val personaRepository: PersonaStore,
    val personaStore: PersonaStore,
    private val profileRepository: BehaviourFlowProvider,
    // An R8-merged one-dependency holder in the decompiled code; nothing here reads it.
    private val billingClient: Any?,
    private val dataSync: BehaviourFlowProvider,
    val analyticsService: ScreenViewLogger
) : ViewModel()
