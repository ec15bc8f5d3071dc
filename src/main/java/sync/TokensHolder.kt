package sync

import vip.TokensDomainService

/**
 * mode is a plain constructor parameter, never stored or read afterward.
 */
class TokensHolder(
    val tokensDomainService: TokensDomainService,
    // Variant selector; every variant only keeps the service.
    mode: Int,
)
