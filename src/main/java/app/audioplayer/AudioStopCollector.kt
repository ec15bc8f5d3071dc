/*
 * Writes each value sent on the player's commands flow into position, replacing whatever position
 * held.
 */
package app.audioplayer

internal class AudioStopCollector(
    private val audioPlayer: AudioPlayer
) {
    suspend operator fun invoke() {
        audioPlayer.commands.collect { command ->
            audioPlayer.position.value = command
        }
    }
}
