package resource

/** The text is still being read. */
object ResourceLoading : Resource()
