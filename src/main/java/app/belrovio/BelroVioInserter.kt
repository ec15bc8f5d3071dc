package app.belrovio

import vip.BelroVioDao
import com.prinolix.ed.database.vip.model.BelroVioEntity

class BelroVioInserter(private val belroVioDao: BelroVioDao) {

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

    /** The stored VIP products, in the order the server last sent them. */
    suspend fun loadAll(): List<BelroVioEntity> = belroVioDao.getVipProducts()
}
