package com.prinolix.ed.domain.internal.ads

import app.preferences2.AgeGroup
import app.preferences2.AppSharedPreferencesRepository

/**
 * Starts Unity Ads once the app has started (ApplicationClass.onCreate). Only a user whose stored
 * age group is adult gets personalised ads; children and users who have not told their age yet get
 * non-personalised ones.
 */
class InitializeUnityAdsUseCase(
    val unityAdsService: UnityAdsService,
    val appSharedPreferencesRepository: AppSharedPreferencesRepository,
) {
    fun initialize() {
        unityAdsService.initializeAds(nonPersonalizedAds = appSharedPreferencesRepository.ageGroup() != AgeGroup.ADULT)
    }
}
