/*
 * A player state that asks for dataSource to play at a given volume, with optional finish and
 * error hooks.
 */
package app.media.player

import storage.filter.FileSelector
import storage.filter.SoundVolumeCategory

data class Running(
    val dataSource: FileSelector,
    val onFinishedAction: (() -> Unit)?,
    val onErrorAction: ((String) -> Unit)?,
    val volume: SoundVolumeCategory
) : PlayerState()
