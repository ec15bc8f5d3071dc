/*
 * Pairs a sound effect with a volume category. The no-argument constructor picks LETTER_ANIM_START
 * at ClickEffectVolume.
 */
package app.clicksound

import sound.SoundEffect
import storage.filter.SoundVolumeCategory

internal data class ClickableSoundData constructor(
    val sound: SoundEffect,
    val volume: SoundVolumeCategory
) {
    constructor() : this(sound = SoundEffect.LETTER_ANIM_START, volume = SoundVolumeCategory.ClickEffectVolume)
}
