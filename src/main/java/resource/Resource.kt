package resource

/**
 * One step of loading a text: ResourceLoading while it is read, ResourceError when it failed,
 * otherwise the loaded text in data.
 */
sealed class Resource {
    open val data: String? get() = null
}

/** The loaded text. */
class ResourceSuccess(override val data: String) : Resource()
