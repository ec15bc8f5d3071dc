package characters.convert

import app.dialogue.VoiceSet
import com.prinolix.ed.database.characters.model.CharacterModelDb
import util.ProgressIndicator

/**
 * Converts a [VoiceSet] to a [CharacterModelDb].
 *
 * Names without a value and emotions without an id are skipped.
 *
 * @return the resulting [CharacterModelDb].
 */
fun VoiceSet.toCharacterModelDb(): CharacterModelDb {
    val names = mutableListOf<CharacterModelDb.CharacterNameDb>()
    for (name in this.names) {
        // Names with a null value are dropped, and the rest keep their order. An empty or all-null
        // input gives an empty list.
        CharacterModelDb.CharacterNameDb(name.languageId, name.value ?: continue).also {
            names.add(it)
        }
    }
    val emotions = mutableListOf<CharacterModelDb.CharacterEmotionDb>()
    for (emotion in this.emotions) {
        // Emotions with a null id are dropped rather than stored.
        CharacterModelDb.CharacterEmotionDb(
            emotion.id?.toInt() ?: continue,
            ProgressIndicator.toDbValue(emotion.value)
        ).also {
            emotions.add(it)
        }
    }
    return CharacterModelDb(id, names, emotions)
}
