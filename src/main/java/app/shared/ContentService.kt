package app.shared

import app.arcade.data.ArcadeEntityLookup
import app.arcade.sync.ArcadeRepository
import arcade.fastround.FastJsonVersionChecker
import arcade.fastround.FastRoundTracker

/**
 * Holds what loading the type-fast game needs: the cached-version check, the arcade repository
 * that fetches from the network, the stored arcade rows and the tracker that builds the round.
 */
class ContentService(
    val fastJsonVersionChecker: FastJsonVersionChecker,
    val arcadeGamesRepository: ArcadeRepository,
    val arcadeDatabaseRepository: ArcadeEntityLookup,
    val fastRoundTracker: FastRoundTracker,
)
