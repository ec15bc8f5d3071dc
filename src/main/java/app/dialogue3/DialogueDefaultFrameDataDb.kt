package app.dialogue3

import app.mediafile.MediaFileModelDb
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name and snake_case keys must stay unchanged to read stored frames. Under default
 * Json settings, nullable fields without defaults are still required keys, even when the value is
 * null.
 */
@Serializable
@SerialName("com.prinolix.ed.database.adventure.scenecontent.model.dialogue.DialogueDefaultFrameDataDb")
data class DialogueDefaultFrameDataDb(
    /**
     * @param id айдишник кадра
     * @param nextId айдишник следующего кадра
     * @param text текст предложения/фразы
     * @param backgroundImage изображение фона диалога
     * @param characters персонажи (эмоции и позиции) кадра
     * @param riveData данные Rive анимации
     * @param audioData аудио данные для данного кадра
     */
    val id: Int,
    val nextId: Int?,
    val text: String?,
    val backgroundImage: MediaFileModelDb?,
    val characters: List<@Contextual DialogueFrameCharacterDb>,
    @SerialName("english_text") val englishText: String?,
    @SerialName("rive_data") val riveData: RiveFileDb?,
    @SerialName("audio_data") val audioData: MediaFileModelDb?
)
