/*
 * Passes season reads and inserts straight through to SeasonDao, with no caching or mapping.
 */
package app.season

import com.prinolix.ed.database.adventure.season.model.SeasonEntity
import season.SeasonDao

class SeasonRepository(private val seasonDao: SeasonDao) {

    suspend fun getSeasons(): List<SeasonEntity> = seasonDao.getSeasons()

    suspend fun insert(season: SeasonEntity) = seasonDao.insert(season)
}
