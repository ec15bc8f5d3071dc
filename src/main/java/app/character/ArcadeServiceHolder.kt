package app.character

import app.arcade.sync.ArcadeRepository

/**
 * Holder for arcade service.
 */
class ArcadeServiceHolder(val arcadeDomainService: ArcadeRepository, kind: Int)
