package schedule

// Refreshed once when the shop opens.
interface ScheduleRepository {
    suspend fun refresh()
}
