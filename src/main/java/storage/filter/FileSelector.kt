package storage.filter

/**
 * Where a sound is read from: one file under filesDir, the last file of a folder under filesDir,
 * or a raw resource packaged with the app.
 */
sealed interface FileSelector {
    fun resolve(): Any?

    /**
     * The key SoundPlayer stores a loaded sample under; a selector without a path keys as "".
     */
    fun key(): Any = resolve() ?: ""
}
