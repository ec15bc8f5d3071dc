/*
 * Closed set of events that change energy or its counters, each handled in EnergyController's
 * exhaustive when.
 */
package com.prinolix.ed.domain.internal.energy

import androidx.annotation.Keep

@Keep
sealed class EnergyChangeAction {

    @Keep
    object OnTellAFriend : EnergyChangeAction()

    @Keep
    object OnTypeFastWin : EnergyChangeAction()

    @Keep
    object OnTypeFastOpened : EnergyChangeAction()

    @Keep
    object OnGameMistake : EnergyChangeAction()
}
