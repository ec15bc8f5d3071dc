package app.result

/** A successful API response, kept as it came back. */
data class ApiSuccess(@JvmField val data: Any?)
