/*
 * Tells whether the find-words tutorial is marked completed. It reads a Boolean preference that
 * stays false until something stores true.
 */
package app.findwords

import app.holder.ServiceHolder

class FindWordsTutorialState(val sharedPreferencesRepository: ServiceHolder, kind: Int) {

    fun isTutorialCompleted(): Boolean {
        // Reads the "FIND_WORDS_TUTORIAL_COMPLETED" key from the "arcade_storage" SharedPreferences
        return sharedPreferencesRepository.service.context
            .getSharedPreferences("arcade_storage", 0)
            .getBoolean("FIND_WORDS_TUTORIAL_COMPLETED", false)
    }
}
