package storage.filter

import app.quiz.ui.AppUtils

data class ExactFile(val filePath: String?) : FileSelector {
    /**
     * Passes itself, so the result depends on this type and filePath.
     */
    override fun resolve(): Any? = AppUtils.resolveSelector(this)
}
