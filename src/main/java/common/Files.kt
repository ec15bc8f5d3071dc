package common

import java.io.File

/** The stored file a content folder resolves to; it stands once, in [util.resolveFile]. */
fun resolveFile(file: File): File = util.resolveFile(file)
