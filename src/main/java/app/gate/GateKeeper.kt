/*
 * Immutable pair of a name and a boolean flag, where equality compares both fields.
 */
package app.gate

data class GateKeeper(val name: String, val value: Boolean)
