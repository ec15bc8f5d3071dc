/*
 * Models a sentence-building frame from MakeASentenceChoice entries plus extra string choices,
 * with analytics supplied by the shared toGameAnalytics extension.
 */
package com.prinolix.ed.domain.model.scene.frame

import androidx.annotation.Keep
import app.analytics2.AnalyticsPracticeType
import answers.GameLinkedTheory
import com.prinolix.ed.domain.model.scene.practice.DefaultPracticeTask
import game.content.MakeASentenceChoice
import app.quiz.ui.AppUtils.toGameAnalytics

@Keep
data class MakeASentenceFrameData(
    override val id: Int,
    override val description: String?,
    override val task: DefaultPracticeTask?,
    override val analyticsPracticeType: AnalyticsPracticeType,
    val choices: List<MakeASentenceChoice>,
    val additionalChoices: List<String>
    ) : BasePracticeFrame {

    override val gameAnalyticsData: GameAnalyticsData
        get() = toGameAnalytics()
    /**
     * Takes theory from the first choice only, so an empty choices list yields null.
     */
    override val theory: List<GameLinkedTheory>?
        get() = choices.firstOrNull()?.gameLinkedTheory
}
