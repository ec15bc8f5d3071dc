package economy

// One current number the shop reads (energy, capacity, counters, prices).
fun interface IntProvider {
    fun current(): Int
}
