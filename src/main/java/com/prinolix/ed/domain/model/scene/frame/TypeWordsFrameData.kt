/*
 * Holds one type-words practice frame: the sentences to type, whether letter case and punctuation
 * count, and the shared frame fields; analytics data is rebuilt by an extension function on every
 * read.
 */
package com.prinolix.ed.domain.model.scene.frame

import androidx.annotation.Keep

import app.quiz.ui.AppUtils.toGameAnalytics

import answers.GameLinkedTheory

import app.analytics2.AnalyticsPracticeType

import com.prinolix.ed.domain.model.scene.practice.DefaultPracticeTask

import game.content.TypeWordsSentence

@Keep
data class TypeWordsFrameData(
    override val id: Int,
    override val description: String?,
    override val task: DefaultPracticeTask?,
    override val analyticsPracticeType: AnalyticsPracticeType,

    val considerCase: Boolean,
    val considerPunctuation: Boolean,
    val sentences: List<TypeWordsSentence>
) : BasePracticeFrame {

    val CLUE_REGEX = '@'

    override val gameAnalyticsData: GameAnalyticsData
        get() = this.toGameAnalytics()

    /**
     * Null when sentences is empty or the first sentence has no clues; later clues are never
     * consulted.
     */
    override val theory: List<GameLinkedTheory>?
        get() = sentences.firstOrNull()?.clues?.firstOrNull()?.gameLinkedTheory
}
