/*
 * Starts arcade flow collection for two game types in turn, fast rounds first and then find-words,
 * each only when its local check returns null and a language code is stored.
 */
package app.character

import app.arcade.sync.ArcadeRepository
import game.GameType
import app.findwords.FindWordsDataLoader
import app.preferences2.AppSharedPreferencesRepository
import arcade.fastround.FastJsonVersionChecker

class ArcadeSyncUseCase(
    private val seasonRepository: FastJsonVersionChecker, private val arcadeRepository: FindWordsDataLoader,
    private val arcadeDomainService: ArcadeRepository,
    private val appSharedPreferencesRepository: AppSharedPreferencesRepository,

    ) {

    suspend fun syncArcade() {
        // A non-null version result skips the fast-round collection, and a null result still skips
        // it when no language code is set.
        seasonRepository.checkFastJsonVersion() ?: run {
            if (appSharedPreferencesRepository.getLanguageCode() != null) {
                arcadeDomainService.collectFlowFor(GameType.TYPE_FAST)
            }
        }
        arcadeRepository.loadFindWordsEntity() ?: run {
            if (appSharedPreferencesRepository.getLanguageCode() != null) {
                arcadeDomainService.collectFlowFor(GameType.FIND_WORDS)
            }
        }
    }

}
