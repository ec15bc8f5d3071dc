package com.prinolix.ed.settings.ui.personal

import analytics.AnalyticsService
import androidx.lifecycle.ViewModel
import com.google.android.gms.internal.measurement.j3_2
import com.google.android.gms.internal.measurement.m3_2
import app.provider.ProfileRepository
import localization.LocalizationService
import preferences.LanguagePreferences
import services.PersonaStore

/**
 * Holds only its dependencies and has no state or methods of its own. profileRepository and
 * dataSync share the type ProfileRepository.
 */
class SettingsPersonaViewModel(
    private val localizationService: LocalizationService,
    private val languagePreferences: LanguagePreferences,
    val personaRepository: m3_2,
    val personaStore: PersonaStore,
    private val profileRepository: ProfileRepository,
    private val billingClient: j3_2,
    private val dataSync: ProfileRepository,
    val analyticsService: AnalyticsService
) : ViewModel()
