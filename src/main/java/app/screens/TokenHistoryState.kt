package app.screens

import alert2.DailyRewardAlert
import localization.StringTable
import presenter.BasePresenter

/**
 * The presenter of the daily-reward alert on the foreground host's stack, with the strings its
 * labels are read from.
 */
class TokenHistoryState(
    val alert: DailyRewardAlert,
    val localizationService: StringTable,
) : BasePresenter(alert)
