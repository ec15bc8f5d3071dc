/*
 * Holds one practice frame built from pairs of game items and a DalleRioGameType. Analytics data
 * comes from the shared toGameAnalytics extension, and linked theory comes from the pairs.
 */
package com.prinolix.ed.domain.model.scene.frame

import androidx.annotation.Keep
import app.analytics2.AnalyticsPracticeType
import answers.GameLinkedTheory
import com.prinolix.ed.domain.model.scene.practice.DefaultPracticeTask
import game.content.DalleRioGameItem
import app.quiz.ui.AppUtils.toGameAnalytics

@Keep
data class DalleRioFrameData(
    override val id: Int, override val description: String?,
    override val task: DefaultPracticeTask?,
    override val analyticsPracticeType: AnalyticsPracticeType,
    val type: DalleRioGameType,
    val gameData: List<Pair<DalleRioGameItem, DalleRioGameItem>>,
) : BasePracticeFrame {

    /**
     * This is recomputed on every read because it is a getter, and the data class's equals and
     * copy ignore it.
     */
    override val gameAnalyticsData: GameAnalyticsData
        get() = toGameAnalytics()
    /**
     * Only the first item of the first pair is consulted, so an empty gameData or a first item
     * without theory gives null.
     */
    override val theory: List<GameLinkedTheory>?
        get() = gameData.firstOrNull()?.first?.gameLinkedTheory
}
