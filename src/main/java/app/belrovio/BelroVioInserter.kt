package app.belrovio

import app.repository.SceneContentDao
import com.prinolix.ed.database.vip.model.BelroVioEntity

class BelroVioInserter(private val belroVioDao: SceneContentDao) {

    /**
     * Clears stored VIP products before inserting, so the list replaces them all. An empty list
     * leaves none.
     */
    suspend fun insertAll(list: ArrayList<BelroVioEntity>) {
        // Очистка старых данных
        belroVioDao.clearVipProducts()

        //наполнение объектов
        list.forEach {
            belroVioDao.insertBelroVio(it)
        }
    }
}
