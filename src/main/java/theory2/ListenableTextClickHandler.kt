/*
 * Click callback that speaks the given text through the view model's speech controller, then logs
 * a screen view.
 */
package theory2

class ListenableTextClickHandler(private val receiver: TheoryViewModel) : (String) -> Unit {

    override operator fun invoke(audioText: String) {
        receiver.drararoService.playAudioOrSpeak(
            audioFileName = null,
            text = audioText
        )
        receiver.analyticsService.logScreenView()
    }

}
