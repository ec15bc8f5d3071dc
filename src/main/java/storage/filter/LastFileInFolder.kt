/*
 * Returns the stored path unchanged as the resolved value, null included.
 */
package storage.filter

data class LastFileInFolder(val filePath: String?) : FileSelector {
    override fun resolve(): Any? = filePath
}
