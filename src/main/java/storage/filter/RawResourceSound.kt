package storage.filter

/**
 * A sound packaged in res/raw, opened with openRawResourceFd(resourceId); it is keyed by its id.
 */
data class RawResourceSound(val resourceId: Int) : FileSelector {
    override fun resolve(): Any? = resourceId
}
