/*
 * Draws the controls of a listen practice row in Compose, reading and changing the playback and
 * speed state held by ListenPracticeViewModel. Mode 0 draws only a play or pause icon chosen from
 * owner.playing. Any other mode draws a RatingBar and a speed label. The RatingBar's icons slot
 * builds this class again with mode 0. Tapping the bar stops or starts speech through
 * owner.drararo. Tapping the label stops speech, cycles the rate and logs an analytics event.
 * Since playing and speed are Compose state, reading them here makes the row recompose when they
 * change.
 */
package app.enums

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import analytics.AnalyticsEvent
import app.components.getDeviceSize
import com.prinolix.ed.domain.model.scene.practice.DrararoType

/** Listen practice controls: mode 0 draws the play/pause icon, any other mode the play button and speed label. */
internal class ListenControlContent(
    private val owner: ListenPracticeViewModel,
    private val rowScope: RowScope,
    private val mode: Int
) {

    @Composable
    fun content() {
        when (mode) {
            0 -> {
            val iconRes = if (owner.playing.value) {
                R.drawable.ic_pause_new_vector
            } else {
                R.drawable.ic_play_vector
            }
            // Compact devices get a 32 dp icon and all other sizes get 40 dp.
            val playIconSize = when (getDeviceSize()) {
                DeviceSize.COMPACT -> 32.dp
                else -> 40.dp
            }
            Image(
                painter = painterResource(id = iconRes),
                contentDescription = "",
                modifier = rowScope.run { Modifier.align(Alignment.CenterVertically) }.size(playIconSize),
            )
        }
            else -> {
            // The device size is read once and reused for the padding, font size and label width
            // below.
            val deviceSize = getDeviceSize()
            RatingBar(
                modifier = Modifier,
                paddingVertical = when (deviceSize) {
                    DeviceSize.COMPACT -> 7.dp
                    else -> 8.dp
                },
                fontSize = when (deviceSize) {
                    DeviceSize.COMPACT -> 36.dp
                    else -> 46.dp
                },
                icons = { ListenControlContent(owner, rowScope, mode = 0).content() },
                onClick = {
                    if (owner.playing.value) {
                        // This call does not clear playing directly. The flag changes only when
                        // the view model mirrors the controller's speech status.
                        owner.drararo.stop()
                    } else {
                        // The current speed is passed as the rate. isWord is true only for tasks
                        // of type BY_LETTER.
                        owner.drararo.playAudioOrSpeak(
                            audioPath = owner.task.audioFilePath,
                            text = owner.task.textToListen,
                            rate = owner.speed.value,
                            isWord = owner.task.drararoType == DrararoType.BY_LETTER,
                            rawIfPresent = true,
                        )
                    }
                },
            )
            // This width is applied as horizontal padding on the label, not as a width.
            val speedButtonWidth = when (deviceSize) {
                DeviceSize.COMPACT -> 82.dp
                else -> 103.dp
            }
            // The label shows the raw float, so a rate of 0.7 reads "0.7".
            RawText(
                text = owner.speed.value.toString(),
                modifier = Modifier.padding(horizontal = speedButtonWidth),
                onClick = {
                    owner.drararo.stop()
                    owner.speed.value = when (owner.speed.value) {
                        // The rate cycles 1.0 → 0.7 → 0.5 → 1.0. Any other value, such as 0.8,
                        // falls back to 1.0.
                        1.0f -> 0.7f
                        0.7f -> 0.5f
                        else -> 1.0f
                    }
                    owner.analytics.eventService.logEvent(AnalyticsEvent.speech_rate_changed)
                },
            )
        }
        }
    }

}
