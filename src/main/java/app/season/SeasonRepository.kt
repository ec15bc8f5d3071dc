package app.season

class SeasonRepository(private val seasonDao: SceneContentDao) {

    /**
     * Reads seasons straight from the DAO, with no caching or filtering here.
     */
    suspend fun getSeasons(): List<SeasonEntity> = seasonDao.getSeasons()
}
