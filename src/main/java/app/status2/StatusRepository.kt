package app.status2

import android.os.CancellationSignal
import com.google.android.gms.internal.measurement.l1_2
import com.prinolix.ed.database.status.model.status.StatusEntity
import com.prinolix.ed.database.status.model.status.StatusModelDb
import persistence.LifecycleHelper
import sqlite.SqlQuery
import status.data.DaoCallable
import status.data.StatusCategoryDao
import status.data.StatusDao
import status.data.StatusImageDao
import status.data.StatusNameDao
import status.data.StatusQueryTask

class StatusRepository(
        val statusDao : StatusDao,
        val statusNameDao  : StatusNameDao,
        val statusImageDao : StatusImageDao,
        val statusCategoryDao : StatusCategoryDao) {
        suspend fun getAllStatuses(): List<StatusModelDb> {
                val query = SqlQuery.create(0,"select * from statusentity")
                return LifecycleHelper.executeQuery(
                        statusDao.database,
                        CancellationSignal(),
                        StatusQueryTask(statusDao, query, 0)
                ).map {
                        // Each status row goes through buildStatusModel, so every row costs up to
                        // three more queries.
                        buildStatusModel(it)
                }
        }

        suspend fun getStatusById(statusId: Int): StatusModelDb? {
                val query = SqlQuery.create(1,"select * from statusentity where statusId = ?")
                // Index 1 binds the single ? placeholder, matching the count of 1 passed to
                // SqlQuery.create.
                val bindings = l1_2.g(query, 1, statusId)
                return LifecycleHelper.executeQuery(
                        statusDao.database,
                        bindings,
                        StatusQueryTask(statusDao, query, 1)
                )?.let {
                         buildStatusModel(it)
                }
        }

        suspend fun getStatusByImageId(imageId: Int): StatusModelDb? {
                val query = SqlQuery.create(1,"select * from statusentity where imageId = ?")
                val bindings = l1_2.g(query, 1, imageId)
                return LifecycleHelper.executeQuery(
                        statusDao.database,
                        bindings,
                        StatusQueryTask(statusDao, query, 3)
                )?.let {
                    buildStatusModel(it)
                    }
        }

        suspend fun getStatusByNameId(nameId: Int): StatusModelDb? {
                val query = SqlQuery.create(1,"select * from statusentity where nameId = ?")
                val bindings = l1_2.g(query, 1, nameId)
                return LifecycleHelper.executeQuery(
                        statusDao.database,
                        bindings,
                        StatusQueryTask(statusDao, query, 2)
                )?.let {
                    buildStatusModel(it)
                }
        }
        suspend fun insertStatus(db: StatusModelDb) {
                // Insert status
                val statusEntity = db.toStatusEntity()
                // The status row is written before its related rows, and each write is a separate
                // call.
                LifecycleHelper.executeWrite(statusDao.database, DaoCallable(statusDao,2, statusEntity))

                // Insert related models
                db.nameModelDb?.let {
                        val nameEntity = it.toStatusNameEntity()
                        LifecycleHelper.executeWrite(statusNameDao.database, DaoCallable(statusNameDao,5,nameEntity))
                }

                db.categoryModelDb?.let {
                        val categoryEntity = it.toStatusCategoryEntity()
                        LifecycleHelper.executeWrite(statusCategoryDao.database, DaoCallable(statusCategoryDao,0,categoryEntity))
                }

                db.imageModelDb?.let {
                        val imageEntity = it.toStatusImageEntity()
                        LifecycleHelper.executeWrite(statusImageDao.database, DaoCallable(statusImageDao,3,imageEntity))
                }
        }

        /**
         * Each related model is looked up only when its id on the entity is non-null. A missing id
         * or a lookup that finds no row leaves that model null instead of failing.
         */
        suspend fun buildStatusModel(statusEntity: StatusEntity): StatusModelDb {
                // Fetch related models with CancellationSignal
                val categoryModel = statusEntity.categoryId?.let {
                        val query = SqlQuery.create(1,"select * from statuscategoryentity where categoryId = ?")
                        val bindings = l1_2.g(query, 1, it.toInt())
                        LifecycleHelper.executeQuery(
                                statusCategoryDao.database,
                                bindings,
                                DaoCallable(statusCategoryDao,1,query)
                        )?.toStatusCategoryModelDb()
                }
                val nameModel = statusEntity.nameId?.let {
                    val query = SqlQuery.create(1,"select * from statusnameentity where nameId = ?")
                    val bindings = l1_2.g(query, 1, it.toInt())
                        LifecycleHelper.executeQuery(
                                statusNameDao.database,
                                bindings,
                                DaoCallable(statusNameDao,6,query)
                        )?.toStatusNameModelDb()
                }
                val imageModel = statusEntity.imageId?.let {
                    val query = SqlQuery.create(1,"select * from statusimageentity where imageId = ?")
                    val bindings = l1_2.g(query, 1, it.toInt())
                        LifecycleHelper.executeQuery(
                                statusImageDao.database,
                                bindings,
                                DaoCallable(statusImageDao,4,query)
                        )?.toStatusImageModelDb()
                }
                // Null related models are passed through unchanged, so callers must handle a
                // status with any of category, name or image absent.
                return statusEntity.toStatusModelDb(categoryModel, nameModel, imageModel)
        }
}
