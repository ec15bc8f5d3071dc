package app.result

/**
 * Successful [Result]. [data] is whatever the call produced (Unit when there is nothing to carry);
 * callers cast it to the type they expect.
 */
data class RemoteSuccessResult(@JvmField val data: Any?) : Result()
