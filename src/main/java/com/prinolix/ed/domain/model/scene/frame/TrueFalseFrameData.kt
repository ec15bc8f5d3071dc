/*
 * Models a true/false practice frame whose theory is stored directly rather than derived from
 * choices, with Int-keyed choice texts, the correct index, an optional mission and an answer
 * string.
 */
package com.prinolix.ed.domain.model.scene.frame

import androidx.annotation.Keep
import app.analytics2.AnalyticsPracticeType
import app.quiz.ui.AppUtils.toGameAnalytics
import answers.GameLinkedTheory
import com.prinolix.ed.domain.model.scene.practice.DefaultPracticeTask

@Keep
data class TrueFalseFrameData(
    override val id: Int,
    override val description: String?,
    override val task: DefaultPracticeTask?,
    override val analyticsPracticeType: AnalyticsPracticeType,
    val linkedTheory: List<GameLinkedTheory>,
    val choices: Map<Int, String>,
    val correctIndex: Int,
    val mission: String?,
    val answer: String,
) : BasePracticeFrame {

    /**
     * The non-null return type narrows the nullable theory type that the other frames override
     * with.
     */
    override val theory: List<GameLinkedTheory> get() {
        return linkedTheory
    }

    override val gameAnalyticsData: GameAnalyticsData get() {
        return toGameAnalytics()
    }
}
