/*
 * Pairs a prepared MediaPlayer with the pause flag that PlayerState's controls update.
 */
package app.media.player

import android.media.MediaPlayer
import kotlin.jvm.internal.Ref

class PreparedPlayer(val isPaused: Ref.BooleanRef, val player: MediaPlayer)
