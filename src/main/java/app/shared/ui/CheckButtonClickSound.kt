package app.shared.ui

import app.clicksound.ClickableSoundData
import storage.filter.RawResourceSound

/**
 * The sound a check button plays on a tap: the app's default click sound (ClickableSoundData's
 * no-argument form). The sound-effects toggle preloads it when sounds are turned on and unloads it
 * when they are turned off.
 */
val checkButtonClickSound: RawResourceSound
    get() = ClickableSoundData().sound.id
