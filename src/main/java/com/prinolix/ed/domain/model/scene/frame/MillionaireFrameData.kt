/*
 * Models one multiple-choice practice frame: its type, the index of the correct choice, Int-keyed
 * choices and optional missions, on top of the shared BasePracticeFrame fields; theory and
 * analytics are derived on each read, not stored.
 */
package com.prinolix.ed.domain.model.scene.frame

import androidx.annotation.Keep
import app.analytics2.AnalyticsPracticeType
import app.quiz.ui.AppUtils.toGameAnalytics
import answers.GameLinkedTheory
import com.prinolix.ed.domain.model.scene.practice.DefaultPracticeTask
import game.content.MillionaireChoice
import game.content.MillionaireMission

@Keep
data class MillionaireFrameData(
    override val id: Int,
    override val description: String?,
    override val task: DefaultPracticeTask?,
    override val analyticsPracticeType: AnalyticsPracticeType,
    val type: MillionaireType,
    val correctIndex: Int,
    val choices: Map<Int, MillionaireChoice>,
    val mission: List<MillionaireMission>?,
) : BasePracticeFrame {

    /**
     * Only the choice the map yields last supplies theory, so other choices' theory is never
     * merged; an empty map gives null.
     */
    override val theory: List<GameLinkedTheory>? get() {
        return choices.values.lastOrNull()?.gameLinkedTheory
    }

    override val gameAnalyticsData: GameAnalyticsData get() {
        return toGameAnalytics()
    }
}
