package promotionflow

import app.config.AppConfig
import sync.TokensHolder

/**
 * The daily reward promotion banner's inputs: the in-memory values holding the cached promotion
 * ([cache]) and the player's tokens.
 */
class PromotionBanner(val cache: AppConfig, val tokens: TokensHolder)
