package sync

// The tokens service: the repository that keeps the player's token count and spends tokens on VIP.
import vip.BelroVioRepository as TokensDomainService

/**
 * mode is a plain constructor parameter, never stored or read afterward.
 */
class TokensHolder(
    val tokensDomainService: TokensDomainService,
    // Variant selector; every variant only keeps the service.
    mode: Int,
)
