/*
 * Models a typed-answer practice frame with flags for whether case and punctuation count, a list
 * of TypeAnswerData and an optional additional task; theory and analytics are derived on each
 * read.
 */
package com.prinolix.ed.domain.model.scene.frame

import androidx.annotation.Keep
import app.analytics2.AnalyticsPracticeType
import app.quiz.ui.AppUtils.toGameAnalytics
import answers.GameLinkedTheory
import com.prinolix.ed.domain.model.scene.practice.DefaultPracticeTask
import game.content.TypeAnswerData

@Keep
data class TypeAnswerFrameData(
    override val id: Int,
    override val description: String?,
    override val task: DefaultPracticeTask?,
    override val analyticsPracticeType: AnalyticsPracticeType,
    val considerCase: Boolean,
    val considerPunctuation: Boolean,
    val answers: List<TypeAnswerData>,
    val additionalTask: String?,
) : BasePracticeFrame {

    override val theory: List<GameLinkedTheory>? get() {
        // Only the last answer's theory is used; an empty list yields null.
        return answers.lastOrNull()?.gameLinkedTheory
    }

    override val gameAnalyticsData: GameAnalyticsData get() {
        return toGameAnalytics()
    }
}
