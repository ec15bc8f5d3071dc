package com.prinolix.ed.domain.model.scene.frame

import androidx.annotation.Keep
import app.analytics2.AnalyticsPracticeType
import answers.GameLinkedTheory
import com.prinolix.ed.domain.model.scene.practice.DefaultPracticeTask

@Keep
sealed interface BasePracticeFrame {
    val description: String?
    val id: Int
    val task: DefaultPracticeTask?
    val analyticsPracticeType: AnalyticsPracticeType
    val gameAnalyticsData: GameAnalyticsData
    /**
     * theory may be null: a frame whose items carry no linked theory gives none.
     */
    val theory: List<GameLinkedTheory>?
}
