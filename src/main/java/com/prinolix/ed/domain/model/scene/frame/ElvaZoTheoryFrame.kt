/*
 * Holds one theory word card: the word plus optional transcription, translation, example sentence,
 * image and audio paths.
 */
package com.prinolix.ed.domain.model.scene.frame

import androidx.annotation.Keep
import app.theory4.TheorySentence

/**
 * Only isPersonal is mutable; theoryId defaults to null.
 */
@Keep
data class ElvaZoTheoryFrame(
    override val id: Int,
    override val theoryId: Int? = null,
    val imageDirectoryPath: String?,
    val originalWord: String,
    val transcription: String?,
    val translatedWord: String?,
    val exampleSentence: TheorySentence?,
    var isPersonal: Boolean,
    val wordAudioFilePath: String?,
    val wordSpellingFilePath: String?
) : BaseTheoryFrame
