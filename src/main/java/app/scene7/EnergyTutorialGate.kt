/*
 * Declares a VoiceMarker implementation with no class body that keeps an energy controller,
 * progress store, adventure state checker and flag setter as private constructor fields.
 */
package app.scene7

import app.adventure3.AdventureStateChecker
import app.motion.FlagSetter
import app.state.ProgressStateStore
import com.prinolix.ed.domain.internal.energy.EnergyController

class EnergyTutorialGate(
    private val energyService: EnergyController,
    private val progressState: ProgressStateStore,
    private val adventureStateChecker: AdventureStateChecker,
    private val tutorialRepository: FlagSetter
) : VoiceMarker
