/*
 * Writes every value from the player's events flow into lastEvent, for as long as its coroutine
 * runs.
 */
package app.audioplayer

internal class AudioStartCollector(
    private val audioPlayer: AudioPlayer
) {
    suspend operator fun invoke() {
        audioPlayer.events.collect { event ->
            audioPlayer.lastEvent.value = event
        }
    }
}
