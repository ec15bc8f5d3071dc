/*
 * Decides whether the stored arcade record with id 0 can be reused. It returns the record only
 * when its game data is non-empty and the remote type-fast version is not above the locally saved
 * one; otherwise it returns null.
 */
package arcade.fastround

import app.db.replay.ArcadeDataDb
import app.arcade.data.ArcadeEntityLookup
import app.holder.ServiceHolder
import app.content.versions.ContentVersionProvider

class FastJsonVersionChecker(
    val remoteConfigRepository: ContentVersionProvider,
    val arcadeSharedPreferencesRepository: ServiceHolder,
    val arcadeDatabaseRepository: ArcadeEntityLookup,
) {
    suspend fun checkFastJsonVersion(): ArcadeDataDb? {
        val gameData = arcadeDatabaseRepository.findById(0)
        if (gameData?.gameData.isNullOrEmpty()) return null
        val currentVersion = arcadeSharedPreferencesRepository.service.context
            .getSharedPreferences("arcade_storage", 0)
            .getInt("type_fast_json_version", 1)
        // The saved version defaults to 1 when absent, so remote 2 against saved 1 gives null,
        // while remote 1 against saved 1 returns the record.
        return if (remoteConfigRepository.typeFastVersion() > currentVersion) {
            null
        } else {
            gameData
        }
    }
}
