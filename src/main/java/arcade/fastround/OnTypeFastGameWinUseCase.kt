package arcade.fastround

/**
 * What the Type Fast round is given to report a won game to the energy domain; EnergyDomainAdapter
 * is the implementation the app builds.
 */
interface OnTypeFastGameWinUseCase
