package app.findwords

import app.di2.UiCallbackDispatcher
import app.holder.ServiceHolder

/**
 * The stored entry depends only on kind, fixed at construction, so one instance always writes the
 * same entry.
 */
class TutorialEventSender(private val sharedPreferencesRepository: ServiceHolder, private val kind: Int) {

    // Kind 0 stores the first entry, every other kind the second one
    fun send() {
        when (kind) {
            0 -> sharedPreferencesRepository.service.store(UiCallbackDispatcher.firstArcadeEntry)
            else -> sharedPreferencesRepository.service.store(UiCallbackDispatcher.secondArcadeEntry)
        }
    }
}
