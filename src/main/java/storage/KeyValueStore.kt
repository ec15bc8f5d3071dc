package storage

// A stored set of values the shop loads when it opens.
interface KeyValueStore {
    suspend fun load()
}
