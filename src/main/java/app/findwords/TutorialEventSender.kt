package app.findwords

import app.di2.UiCallbackDispatcher
import app.holder.ServiceHolder

/**
 * The stored entry depends only on kind, fixed at construction, so one instance always writes the
 * same entry.
 */
class TutorialEventSender(val sharedPreferencesRepository: ServiceHolder, private val kind: Int) {

    // Kind 0 stores the first entry (find words tutorial done), every other kind the second one
    // (type fast tutorial done), both in "arcade_storage"
    fun send() {
        when (kind) {
            0 -> sharedPreferencesRepository.service.context.getSharedPreferences("arcade_storage", 0)
                .edit().also { UiCallbackDispatcher.variant12.markFlagTrue(it) }.apply()
            else -> sharedPreferencesRepository.service.context.getSharedPreferences("arcade_storage", 0)
                .edit().also { UiCallbackDispatcher.variant13.markFlagTrue(it) }.apply()
        }
    }
}
