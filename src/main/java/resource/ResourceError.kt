package resource

/** Loading failed with this exception. */
class ResourceError(val exception: Exception) : Resource()
