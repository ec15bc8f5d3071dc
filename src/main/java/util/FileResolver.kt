package util

import app.components.lastFileOrNull
import java.io.File

/**
 * The file to open for stored content: content is saved as a folder holding its versioned file,
 * so a folder resolves to its last file by name; a plain file, or an empty folder, stays as given.
 */
fun resolveFile(file: File): File = if (file.isDirectory) file.lastFileOrNull() ?: file else file
