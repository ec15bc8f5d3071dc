/*
 * Passes the string with no audio file, rate 1 and quiz off to the speech service, then logs a
 * screen view.
 */
package app.sylerel

/** Speaks a tapped listenable text. */
class ListenableTextClickRef(
    private val viewModel: SyleRelViewModel
) : Function1<String, Unit> {
    override fun invoke(string: String) {
        viewModel.drararoService.playAudioOrSpeak(null, string, 1f, false)
        viewModel.analyticsService.logScreenView()
    }
}
