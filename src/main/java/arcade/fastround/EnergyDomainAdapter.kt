/*
 * Wraps an EnergyController as energyDomainService and implements OnTypeFastGameWinUseCase with an
 * empty body.
 */
package arcade.fastround

import com.prinolix.ed.domain.internal.energy.EnergyController

class EnergyDomainAdapter(
    val energyDomainService: EnergyController,
) : OnTypeFastGameWinUseCase
