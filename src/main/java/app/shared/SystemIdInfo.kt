/*
 * Links a work spec id and its generation to an integer system id.
 */
package app.shared

data class SystemIdInfo(
    val workSpecId: String,
    val generation: Int,
    val systemId: Int
)
