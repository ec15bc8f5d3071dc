/*
 * Models a fill-in-the-words frame made of sentences plus extra string choices, exposing analytics
 * through toGameAnalytics and theory from its first clue.
 */
package com.prinolix.ed.domain.model.scene.frame

import androidx.annotation.Keep
import app.analytics2.AnalyticsPracticeType
import answers.GameLinkedTheory
import com.prinolix.ed.domain.model.scene.practice.DefaultPracticeTask
import game.content.InsertWordsSentence
import app.quiz.ui.AppUtils.toGameAnalytics

@Keep
data class InsertWordsFrameData(
    override val id: Int,
    override val description: String?,
    override val task: DefaultPracticeTask?,
    override val analyticsPracticeType: AnalyticsPracticeType,
    val sentences: List<InsertWordsSentence>,
    val additionalChoices: List<String>
) : BasePracticeFrame {

    /**
     * This is an instance property holding the '@' character, so despite its name it is a Char,
     * not a Regex.
     */
    val CLUE_REGEX = '@'
    override val gameAnalyticsData: GameAnalyticsData
        get() = toGameAnalytics()
    /**
     * Null when there are no sentences or the first sentence has no clues; only the first clue of
     * the first sentence counts.
     */
    override val theory: List<GameLinkedTheory>?
        get() {
            return sentences.firstOrNull()?.clues?.firstOrNull()?.gameLinkedTheory
        }
}
