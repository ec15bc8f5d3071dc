package arcade.fastround

/**
 * The energy domain as the fast round sees it; EnergyDomainAdapterImpl is the implementation.
 */
interface EnergyUseCase
