/*
 * Models a practice frame built from RemoveWordsChoice items and extra string words; theory is
 * rebuilt from all choices on each read, and analytics are delegated to toGameAnalytics.
 */
package com.prinolix.ed.domain.model.scene.frame

import androidx.annotation.Keep
import app.analytics2.AnalyticsPracticeType
import app.quiz.ui.AppUtils.toGameAnalytics
import answers.GameLinkedTheory
import com.prinolix.ed.domain.model.scene.practice.DefaultPracticeTask
import game.content.RemoveWordsChoice

/**
 * @param additionalChoices - Если потребуется добавить слова в поле выбора, они будут в этом списке
 * */
@Keep
data class RemoveWordsFrameData(
    override val id: Int,
    override val description: String?,
    override val task: DefaultPracticeTask?,
    override val analyticsPracticeType: AnalyticsPracticeType,
    val choices: List<RemoveWordsChoice>,
    val additionalChoices: List<String>,
) : BasePracticeFrame {

    override val theory: List<GameLinkedTheory>? get() {
        // Built anew on each read from each choice's linkedTheory, in list order with duplicates
        // kept; no choices gives an empty list, never null.
        val theory = ArrayList<GameLinkedTheory>()
        choices.forEach { theory.addAll(it.linkedTheory) }
        return theory
    }

    override val gameAnalyticsData: GameAnalyticsData get() {
        return toGameAnalytics()
    }
}
