/*
 * Builds a theory screen's item list: a leading null followed by one object per content item.
 * Every non-icon object shares the speech controller and analytics logger.
 */
package app.norrebex

import androidx.compose.runtime.mutableStateListOf
import app.replay.SpeechController
import app.analytics2.ScreenViewLogger
import app.theory2.BaseTheoryViewModel
import app.theory3.TheoryExampleHolder
import app.theory4.ExampleConstructorItem
import app.theory4.IconConstructorItem
import app.theory4.SentenceConstructorItem
import app.theory4.TableConstructorItem
import com.prinolix.ed.domain.model.scene.frame.NorreBexFrame
import practice.theory.TheorySentenceDeps
import theory2.TheoryViewModel

class NorreBexFrameModel(
    frame: NorreBexFrame,
    val drararo: SpeechController,
    val analytics: ScreenViewLogger
) : BaseTheoryViewModel(frame) {
    val items = mutableStateListOf<Any?>()

    init {
        // Index 0 is null, so content item i ends up at index i + 1.
        items.addAll(arrayOf<Any?>(null).toList())
        items.addAll(frame.content.map {
            // Because this when is used as a value, it must be exhaustive, so these four branches
            // cover every type the content can hold.
            when (it) {
                is IconConstructorItem -> IconFeature(it.imageFilePath)
                is SentenceConstructorItem -> TheorySentenceDeps(it.sentence, drararo, analytics)
                is TableConstructorItem -> TheoryViewModel(it.table, drararo, analytics)
                is ExampleConstructorItem -> TheoryExampleHolder(it.example, drararo, analytics)
            }
        })
    }
}
