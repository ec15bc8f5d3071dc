/*
 * Key compared by content. Two instances are equal when the years match and the month maps hold
 * equal entries.
 */
package app.sampling

// Holds a year together with its month data
class YearMonthKey(val year: Int, monthData: LinkedHashMap<*, *>) {
    val monthData: Map<*, *> = monthData
    
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is YearMonthKey) return false
        if (year != other.year) return false
        if (monthData != other.monthData) return false
        return true
    }
    
    override fun hashCode(): Int {
        var result = year.hashCode()
        // Hash is 31 times the year's hash plus the map's hash, so keys that are equal also hash
        // alike.
        result = 31 * result + monthData.hashCode()
        return result
    }
    
    override fun toString(): String {
        return "Year(year=$year, month=$monthData)"
    }
}
