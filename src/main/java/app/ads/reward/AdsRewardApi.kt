package app.ads.reward

import p50.f_2

interface AdsRewardApi {
    /**
     * Declared with no return value, so callers rely only on whether it throws.
     */
    @f_2("/api/energy/energy-for-advertising") suspend fun fetchEnergyForAdvertising()
}
