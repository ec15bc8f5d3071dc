/*
 * Describes a practice frame whose entries pair a Boolean with an insert-symbol item, plus check
 * and cross glyph constants. Its theory gathers linked theory from every item, not just the first
 * entry.
 */
package com.prinolix.ed.domain.model.scene.frame

import androidx.annotation.Keep
import app.analytics2.AnalyticsPracticeType
import answers.GameLinkedTheory
import com.prinolix.ed.domain.model.scene.practice.DefaultPracticeTask
import game.content.InsertSymbolGameItem
import app.quiz.ui.AppUtils.toGameAnalytics

@Keep
data class ElneTecFrameData(
    override val id: Int, override val description: String?,
    override val task: DefaultPracticeTask?, override val analyticsPracticeType: AnalyticsPracticeType,
    val gameData: List<Pair<Boolean, InsertSymbolGameItem>>,
) : BasePracticeFrame {

    companion object {
        const val TRUE_ICON_UNICODE = "✓"
        const val FALSE_ICON_UNICODE = "✗"
    }

    override val gameAnalyticsData: GameAnalyticsData
        get() = toGameAnalytics()
    override val theory: List<GameLinkedTheory>
        get() {
            // Concatenates each item's linkedTheory in gameData order. For example, items with two
            // and one theories give a three-entry list, and an empty gameData gives an empty,
            // non-null list.
            return gameData.map { it.second.linkedTheory }.flatten()
        }
}
