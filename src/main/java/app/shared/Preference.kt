/*
 * Pairs a string key with a Long value that may be null.
 */
package app.shared

data class Preference(
    val key: String,

    val value: Long?
)
