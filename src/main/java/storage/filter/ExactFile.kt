package storage.filter

data class ExactFile(val filePath: String?) : FileSelector {
    /**
     * The path itself; SoundPlayer keys the loaded sound by it.
     */
    override fun resolve(): Any? = filePath
}
