/*
 * Describes a practice frame with answer choices, correct answers and an optional mission list,
 * exposed to callers through the BasePracticeFrame properties.
 */
package com.prinolix.ed.domain.model.scene.frame

import androidx.annotation.Keep
import app.analytics2.AnalyticsPracticeType
import app.quiz.ui.AppUtils.toGameAnalytics
import answers.GameLinkedTheory
import com.prinolix.ed.domain.model.scene.practice.DefaultPracticeTask

@Keep
data class EruditeFrameData(
    override val id: Int,
    override val description: String?,
    override val task: DefaultPracticeTask?,
    override val analyticsPracticeType: AnalyticsPracticeType,
    val gameLinkedTheory: List<GameLinkedTheory>,
    val mission: List<String>?,
    val correctAnswer: List<String>,
    val choicesList: List<String>
) : BasePracticeFrame {
    /**
     * Returns the stored gameLinkedTheory list itself, so theory and gameLinkedTheory are the same
     * list.
     */
    override val theory: List<GameLinkedTheory>
        get() = gameLinkedTheory

    /**
     * Built anew by toGameAnalytics on every read, never stored.
     */
    override val gameAnalyticsData: GameAnalyticsData
        get() = toGameAnalytics()
}
