package com.prinolix.ed.domain.model.scene.frame

import androidx.annotation.Keep
import app.analytics2.AnalyticsPracticeType
import answers.GameLinkedTheory
import com.prinolix.ed.domain.model.scene.practice.DefaultPracticeTask

@Keep
interface BasePracticeFrame {
    val description: String
    val id: Int
    val task: DefaultPracticeTask
    val analyticsPracticeType: AnalyticsPracticeType
    val gameAnalyticsData: GameAnalyticsData
    /**
     * theory is non-null, unlike the nullable dialogue lists, so callers need no null check.
     */
    val theory: List<GameLinkedTheory>
}
