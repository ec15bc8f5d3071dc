package app.locale

import app.characters.network.CharacterNetworkRepository
import app.database.languages.LanguageRepository
import app.energy4.EnergyFlowProvider
import app.reward2.SeasonsRepository
import app.shared.MultiTypeHolder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Holds one dependency ([delegate]); [kind] records which constructor ran, so callers know what
 * to cast the delegate to. The diagnostics screen gets four of them: the stored languages, the
 * characters, the seasons (kind 18, the adventure content) and the statuses.
 */
class ServiceHolder(@JvmField val delegate: Any?, @JvmField val kind: Int) {
    constructor(languageRepository: LanguageRepository) : this(languageRepository, 16)

    constructor(characterNetworkRepository: CharacterNetworkRepository) : this(characterNetworkRepository, 17)

    constructor(seasonsRepository: SeasonsRepository) : this(seasonsRepository, 18)

    constructor(statusesHolder: MultiTypeHolder) : this(statusesHolder, 19)

    /** The profile's holder (kind 21): a snapshot of the stored preferences. */
    constructor(preferenceSnapshot: preferenceactions.PreferenceSnapshot) : this(preferenceSnapshot, 21)

    /**
     * The app loading screen's holder (kind 20): the energy socket's data, which the screen waits
     * for before it lets the home screen open.
     */
    constructor(energyFlowProvider: EnergyFlowProvider) : this(energyFlowProvider, 20)

    /**
     * Kind 20: true once the energy socket has sent its first update, false before.
     */
    fun observeInitialized(): Flow<Boolean> =
        (delegate as EnergyFlowProvider).getEnergyFlow().map { it != null }
}
