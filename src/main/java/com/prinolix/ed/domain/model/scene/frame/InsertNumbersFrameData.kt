/*
 * Describes a number-insertion practice frame whose game items are keyed by Int; its theory is
 * gathered from those items on each read instead of being stored.
 */
package com.prinolix.ed.domain.model.scene.frame

import androidx.annotation.Keep
import app.analytics2.AnalyticsPracticeType
import app.quiz.ui.AppUtils.toGameAnalytics
import answers.GameLinkedTheory
import com.prinolix.ed.domain.model.scene.practice.DefaultPracticeTask
import game.content.InsertNumbersGameItem

@Keep
data class InsertNumbersFrameData(
    override val id: Int,
    override val description: String?,
    override val task: DefaultPracticeTask?,
    override val analyticsPracticeType: AnalyticsPracticeType,
    val gameData: Map<Int, InsertNumbersGameItem>
) : BasePracticeFrame {
    // Theory linked to all game items, in map order
    override val theory: List<GameLinkedTheory>
        get() = gameData.values.flatMap { it.linkedTheory }

    /**
     * Computed by toGameAnalytics on each read; no value is cached in the frame.
     */
    override val gameAnalyticsData: GameAnalyticsData
        get() = toGameAnalytics()
}
