package ads

import com.prinolix.ed.domain.internal.ads.UnityAdsService

/**
 * mode is a plain constructor parameter, never stored or read afterward.
 */
class UnityAdsHolder(
    val unityAdsService: UnityAdsService,
    // Variant selector; every variant only keeps the service.
    mode: Int,
)
