/*
 * Decodes one word shown in a theory frame with kotlinx.serialization. It bundles the word's text,
 * translation and transcription with optional image and audio media and an optional example
 * sentence.
 */
package theory

import app.theory.network.TheorySentenceNetwork
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import network.media.MediaFileModelNetwork

/**
 * id, text and transcription are non-null, so decoding fails when the JSON gives null for any of
 * them, while the nullable fields accept null.
 */
@SerialName("com.prinolix.ed.network.api.scene.model.theory.frame.TheoryFrameWordDataNetwork")
@Serializable
public data class TheoryFrameWordDataNetwork(
    @SerialName("id")
    val id: Int,
    @SerialName("image")
    val imageUrl: MediaFileModelNetwork?,
    @SerialName("text")
    val text: String,
    @SerialName("translated_text")
    val translatedText: String?,
    @SerialName("transcription")
    val transcription: String,
    @SerialName("example")
    val exampleItem: TheorySentenceNetwork?,
    @SerialName("audio_url")
    val audioUrl: MediaFileModelNetwork?,
    @SerialName("audio_spelling_url")
    val spellingAudioUrl: MediaFileModelNetwork?,
)
