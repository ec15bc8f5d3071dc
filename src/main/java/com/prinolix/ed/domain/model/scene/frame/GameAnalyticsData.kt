/*
 * Pairs a game type with its subtype for analytics reporting.
 */
package com.prinolix.ed.domain.model.scene.frame

import androidx.annotation.Keep
import app.analytics2.GameSubtype
import app.analytics2.GameType

@Keep
data class GameAnalyticsData(
    val gameType: GameType,
    val gameSubtype: GameSubtype
)
