/*
 * Reads status rows from Room and turns them into StatusModelDb objects, attaching the category,
 * name and image models found by the ids each row carries, and writes such a model back as
 * separate rows. Each read builds a RoomSQLiteQuery, binds its argument and hands it with an
 * integer code to StatusQueryTask or DaoCallable, which CoroutinesRoom.execute runs on Room's
 * executor. All four getters pass their StatusEntity results through buildStatusModel, so every
 * returned model carries its related models. Each call uses the database of the DAO it targets.
 */
package app.status2

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import com.prinolix.ed.database.status.model.status.StatusEntity
import com.prinolix.ed.database.status.model.status.StatusModelDb
import androidx.room.RoomSQLiteQuery
import com.prinolix.ed.database.status.model.category.StatusCategoryEntity
import status.data.DaoCallable
import status.data.StatusCategoryDao
import status.data.StatusDao
import status.data.StatusImageDao
import status.data.StatusNameDao
import status.data.StatusQueryTask
import com.prinolix.ed.database.status.model.image.StatusImageEntity
import com.prinolix.ed.database.status.model.name.StatusNameEntity

class StatusRepository(
        val statusDao : StatusDao,
        val statusNameDao  : StatusNameDao,
        val statusImageDao : StatusImageDao,
        val statusCategoryDao : StatusCategoryDao) {
        /**
         * Runs one query for all rows, then calls buildStatusModel per row, which costs up to
         * three more queries each. Ten rows with all three ids set cost 1 + 30 queries, run one
         * after another. An empty table gives an empty list.
         */
        suspend fun getAllStatuses(): List<StatusModelDb> {
                // acquire takes the number of bind arguments. This query has none, so nothing is
                // bound.
                val query = RoomSQLiteQuery.acquire("select * from statusentity", 0)
                return CoroutinesRoom.execute(
                        statusDao.database, false,
                        CancellationSignal(),
                        StatusQueryTask(statusDao, query, 0)
                ).let { it as List<StatusEntity> }.map {
                        buildStatusModel(it)
                }
        }

        /**
         * Returns null when no row matches, because the cast keeps null and the safe call then
         * skips buildStatusModel.
         */
        suspend fun getStatusById(statusId: Int): StatusModelDb? {
                val query = RoomSQLiteQuery.acquire("select * from statusentity where statusId = ?", 1)
                // Bind indexes are 1-based and match the single ?. The Int is widened to Long
                // because SQLite binds integers as long.
                query.bindLong(1, statusId.toLong())
                // The false flag runs the read outside a transaction. The CancellationSignal lets
                // Room abort the query if the calling coroutine is cancelled.
                return CoroutinesRoom.execute(
                        statusDao.database, false,
                        CancellationSignal(),
                        StatusQueryTask(statusDao, query, 1)
                ).let { it as StatusEntity? }?.let {
                         buildStatusModel(it)
                }
        }

        /**
         * Works like getStatusById but matches on imageId and passes a different task code. The
         * result is read as one nullable entity.
         */
        suspend fun getStatusByImageId(imageId: Int): StatusModelDb? {
                val query = RoomSQLiteQuery.acquire("select * from statusentity where imageId = ?", 1)
                query.bindLong(1, imageId.toLong())
                return CoroutinesRoom.execute(
                        statusDao.database, false,
                        CancellationSignal(),
                        StatusQueryTask(statusDao, query, 3)
                ).let { it as StatusEntity? }?.let {
                    buildStatusModel(it)
                    }
        }

        /**
         * Matches on nameId with its own task code. A missing row gives null in the same way.
         */
        suspend fun getStatusByNameId(nameId: Int): StatusModelDb? {
                val query = RoomSQLiteQuery.acquire("select * from statusentity where nameId = ?", 1)
                query.bindLong(1, nameId.toLong())
                return CoroutinesRoom.execute(
                        statusDao.database, false,
                        CancellationSignal(),
                        StatusQueryTask(statusDao, query, 2)
                ).let { it as StatusEntity? }?.let {
                    buildStatusModel(it)
                }
        }
        /**
         * Writes the status row first, then name, category and image rows only for the related
         * models that are non-null. Each execute call with true runs in its own transaction, so if
         * a later write throws, the rows already written stay.
         */
        suspend fun insertStatus(db: StatusModelDb) {
                // Insert status
                val statusEntity = db.toStatusEntity()
                CoroutinesRoom.execute(statusDao.database, true, DaoCallable(statusDao,2, statusEntity))

                // Insert related models
                db.nameModelDb?.let {
                        val nameEntity = it.toStatusNameEntity()
                        CoroutinesRoom.execute(statusNameDao.database, true, DaoCallable(statusNameDao,5,nameEntity))
                }

                db.categoryModelDb?.let {
                        val categoryEntity = it.toStatusCategoryEntity()
                        CoroutinesRoom.execute(statusCategoryDao.database, true, DaoCallable(statusCategoryDao,0,categoryEntity))
                }

                db.imageModelDb?.let {
                        val imageEntity = it.toStatusImageEntity()
                        CoroutinesRoom.execute(statusImageDao.database, true, DaoCallable(statusImageDao,3,imageEntity))
                }
        }

        /**
         * Looks up a related model only when its id on the entity is non-null. A null id, or an id
         * with no matching row, leaves that model null. The three lookups run in sequence, each as
         * its own non-transactional query.
         */
        suspend fun buildStatusModel(statusEntity: StatusEntity): StatusModelDb {
                // Fetch related models with CancellationSignal
                val categoryModel = statusEntity.categoryId?.let {
                        val query = RoomSQLiteQuery.acquire("select * from statuscategoryentity where categoryId = ?", 1)
                        query.bindLong(1, it.toLong())
                        CoroutinesRoom.execute(
                                statusCategoryDao.database, false,
                                CancellationSignal(),
                                DaoCallable(statusCategoryDao,1,query)
                        ).let { it as StatusCategoryEntity? }?.toStatusCategoryModelDb()
                }
                val nameModel = statusEntity.nameId?.let {
                    val query = RoomSQLiteQuery.acquire("select * from statusnameentity where nameId = ?", 1)
                    query.bindLong(1, it.toLong())
                        CoroutinesRoom.execute(
                                statusNameDao.database, false,
                                CancellationSignal(),
                                DaoCallable(statusNameDao,6,query)
                        ).let { it as StatusNameEntity? }?.toStatusNameModelDb()
                }
                val imageModel = statusEntity.imageId?.let {
                    val query = RoomSQLiteQuery.acquire("select * from statusimageentity where imageId = ?", 1)
                    query.bindLong(1, it.toLong())
                        CoroutinesRoom.execute(
                                statusImageDao.database, false,
                                CancellationSignal(),
                                DaoCallable(statusImageDao,4,query)
                        ).let { it as StatusImageEntity? }?.toStatusImageModelDb()
                }
                // Combines the entity with the three related models, any of which may be null.
                return statusEntity.toStatusModelDb(categoryModel, nameModel, imageModel)
        }
}
