package storage.filter

import app.quiz.ui.AppUtils

data class LastFileInFolder(val filePath: String?) : FileSelector {
    /**
     * Same delegation as ExactFile, told apart only by this selector's type.
     */
    override fun resolve(): Any? = AppUtils.resolveSelector(this)
}
