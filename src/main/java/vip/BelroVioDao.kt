package vip

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.prinolix.ed.database.vip.model.BelroVioEntity

/**
 * The stored VIP products, one row per product id. Implemented by BelroVioDaoImpl.
 */
@Dao
interface BelroVioDao {
    @Query("delete from belrovioentity")
    suspend fun clearVipProducts()

    // The stored VIP products (the shop's package list).
    @Query("select * from belrovioentity")
    suspend fun getVipProducts(): List<BelroVioEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertBelroVio(entity: BelroVioEntity)
}
