/*
 * Turns a SceneTheorySource's theories into ElvaZoTheoryFrame items, converting only frames of
 * type 0 with each theory's word frame data and the stored language.
 */
package app.network

import app.preferences2.AppSharedPreferencesRepository
import app.shared.ui.toElvaZoTheoryFrame
import com.prinolix.ed.domain.model.scene.frame.ElvaZoTheoryFrame

class TheoryItemLoader(private val theorySource: SceneTheorySource, private val appSharedPreferencesRepository: AppSharedPreferencesRepository) {

    /**
     * The language is read again for every theory, not once per load.
     */
    suspend fun loadTheoryItems(): List<ElvaZoTheoryFrame> = (theorySource.getTheories().flatMap { theory ->
            val currentLanguage = appSharedPreferencesRepository.getLanguage()
            theory.frames.filter { it.frameType == 0 }.map { it.toElvaZoTheoryFrame(theory.wordFramesData, currentLanguage) }
        }).toList()
}
