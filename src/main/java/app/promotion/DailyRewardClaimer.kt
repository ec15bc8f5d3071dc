/*
 * Claims the reward for a day and slot through the energy reward repository and returns that
 * result unchanged.
 */
package app.promotion

import analytics.AnalyticsEvent
import analytics.AnalyticsParam
import app.analytics2.ScreenViewLogger
import app.result.RemoteSuccessResult
import energy2.EnergyRewardRepository

internal class DailyRewardClaimer(
    private val api: EnergyRewardRepository,
    private val analytics: ScreenViewLogger,
) : PromotionRewardClaimer, promotions.PromotionNetworkRepository {

    override suspend fun claimPromotionReward(day: Int, slot: Int, promotionName: String): app.result.Result {
        return (api as EnergyRewardRepository).claimReward(day, slot).also {
            // Only a remote success logs daily_reward_received, with the day as text and
            // promotionName as the queue name, and any other result logs nothing.
            if (it is RemoteSuccessResult) {
                analytics.eventService.log(
                    AnalyticsEvent.daily_reward_received,
                    AnalyticsParam.Day to day.toString(),
                    AnalyticsParam.QueueName to promotionName,
                )
            }
        }
    }
}
