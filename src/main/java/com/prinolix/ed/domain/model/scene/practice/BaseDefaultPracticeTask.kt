/*
 * Closed set of parts a DefaultPracticeTask can list: an image given by directory path or URL,
 * lines of text, or text to listen to with a DrararoType and optional audio file.
 */
package com.prinolix.ed.domain.model.scene.practice

import androidx.annotation.Keep

@Keep
sealed interface BaseDefaultPracticeTask {

    @Keep
    data class ImagePracticeTask(
        val imageDirectoryPath: String?,
        val imageUrl: String?
    ): BaseDefaultPracticeTask

    @Keep
    data class TextPracticeTask(
        val text: List<String>
    ): BaseDefaultPracticeTask

    @Keep
    data class ListenPracticeTask(
        val textToListen: String,
        val drararoType: DrararoType,
        val audioFilePath: String?
    ): BaseDefaultPracticeTask
}
