package schedule

import app.calendar.VipPackage

// Refreshed once when the shop opens.
interface ScheduleRepository {
    suspend fun refresh()

    // The VIP packages on offer (VipPackageListLoader refills the shop's list with them).
    suspend fun loadVipPackages(): List<VipPackage>
}
