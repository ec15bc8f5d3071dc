package app.shared.ui

import androidx.compose.ui.graphics.Color
import app.db.theory.ContentOrderTypeDb
import app.db.theory.TheoryFrameDb
import app.db.theory.TheoryFrameWordDataDb
import app.db.theory.TheoryOrderedFrameDataDb
import app.db.theory2.TheorySentenceDb
import app.listening.Listenable
import app.theory4.ExampleConstructorItem
import app.theory4.IconConstructorItem
import app.theory4.SentenceConstructorItem
import app.theory4.TableConstructorItem
import app.theory4.TheoryExample
import app.theory4.TheorySentence
import app.theory4.TheorySentenceItem
import app.theory4.TheoryTable
import app.theory4.TheoryWordItem
import com.prinolix.ed.domain.model.scene.frame.ElvaZoTheoryFrame
import com.prinolix.ed.domain.model.scene.frame.NorreBexFrame
import theory4.NorreBexType

/**
 * A stored word theory frame (frame type 0) as the word card it shows. Its word data is the entry
 * of [wordFramesData] with the frame's id; first() throws when that entry is missing. The card
 * keeps no theory id. [languageId] is the app language the caller shows the card in; the card
 * itself reads nothing language-specific.
 */
fun TheoryFrameDb.toElvaZoTheoryFrame(
    wordFramesData: List<TheoryFrameWordDataDb>,
    languageId: String?,
): ElvaZoTheoryFrame {
    val word = wordFramesData.first { it.id == id }
    return ElvaZoTheoryFrame(
        id = id,
        imageDirectoryPath = word.imageFile?.filePath,
        originalWord = word.text,
        transcription = word.transcription,
        translatedWord = word.translatedText,
        exampleSentence = word.exampleItem?.toTheorySentence(),
        // A word with no stored flag is not personal.
        isPersonal = word.isPersonal == true,
        wordAudioFilePath = word.wordAudioFile?.filePath,
        wordSpellingFilePath = word.wordSpellingFile?.filePath,
    )
}

/**
 * A stored theory sentence with its items and words. Flags stored as 1 are true, and a colour is
 * stored as "#RRGGBB" text that may end in ";".
 */
fun TheorySentenceDb.toTheorySentence(): TheorySentence = TheorySentence(
    id,
    items.map { item ->
        TheorySentenceItem(
            item.id,
            words = item.sentenceWords.map { word ->
                TheoryWordItem(
                    value = word.value,
                    color = word.color?.let { Color(android.graphics.Color.parseColor(it.replace(";", ""))) },
                    cursive = word.cursive == 1,
                    bold = word.bold == 1,
                    listenable = Listenable.valueOf(word.listenable.name),
                    underline = word.underline == 1,
                )
            },
            listenable = Listenable.valueOf(item.listenable.name),
        )
    },
)

/**
 * A stored ordered theory frame (any frame type but 0) as a constructor frame of [theoryId]. Its
 * data is the entry of [orderedFrameData] with the frame's id; without one the frame maps to null
 * and callers drop it. Content follows contentOrder, each entry looked up by dataId in the list
 * its type names; entries whose id matches nothing are left out.
 */
fun TheoryFrameDb.toNorreBexFrame(
    orderedFrameData: List<TheoryOrderedFrameDataDb>,
    theoryId: Int,
): NorreBexFrame? {
    val data = orderedFrameData.firstOrNull { it.id == id } ?: return null
    return NorreBexFrame(
        id = id,
        theoryId = theoryId,
        type = NorreBexType.valueOf(data.type.name),
        title = data.title,
        content = data.contentOrder.mapNotNull { order ->
            when (order.type) {
                ContentOrderTypeDb.ICON -> data.icons.firstOrNull { it.id == order.dataId }?.let {
                    IconConstructorItem(it.id, it.imageFile.filePath, it.imageFile.fileUrl)
                }
                ContentOrderTypeDb.SENTENCE -> data.sentences.firstOrNull { it.id == order.dataId }?.let {
                    SentenceConstructorItem(it.id, it.toTheorySentence())
                }
                // A table is its rows, each a list of sentences.
                ContentOrderTypeDb.TABLE -> data.tables.firstOrNull { it.id == order.dataId }?.let {
                    TableConstructorItem(it.id, TheoryTable(it.id, it.items.map { row -> row.map { sentence -> sentence.toTheorySentence() } }))
                }
                ContentOrderTypeDb.EXAMPLE -> data.examples.firstOrNull { it.id == order.dataId }?.let {
                    ExampleConstructorItem(it.id, TheoryExample(it.id, it.examples.map { sentence -> sentence.toTheorySentence() }))
                }
                null -> null
            }
        },
    )
}
