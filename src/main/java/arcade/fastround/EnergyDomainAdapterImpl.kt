/*
 * Wraps an EnergyController as energyDomainService and implements EnergyUseCase with an empty
 * body.
 */
package arcade.fastround

import com.prinolix.ed.domain.internal.energy.EnergyController

class EnergyDomainAdapterImpl(
    val energyDomainService: EnergyController,
) : EnergyUseCase
