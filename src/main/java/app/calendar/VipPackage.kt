/*
 * Groups a package's id, duration, price and name as one value.
 */
package app.calendar

data class VipPackage(
    val packageId: Int,
    val duration: Int,
    val price: Int,
    val name: String
)
