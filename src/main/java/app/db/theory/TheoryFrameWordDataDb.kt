package app.db.theory

import app.db.theory2.TheorySentenceDb
import app.mediafile.MediaFileModelDb
import kotlinx.serialization.Serializable

/**
 * Word data of a theory frame as stored in the database.
 */
@Serializable(with = TheoryFrameWordDataDbSerializer::class)
data class TheoryFrameWordDataDb(
    val id: Int,
    val imageFile: MediaFileModelDb?,
    val text: String,
    val translatedText: String?,
    val transcription: String,
    val exampleItem: TheorySentenceDb?,
    val isPersonal: Boolean?,
    val wordAudioFile: MediaFileModelDb?,
    val wordSpellingFile: MediaFileModelDb?,
)
