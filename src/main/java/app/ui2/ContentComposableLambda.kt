/*
 * Stores the full argument list of one WordRepository.render call so the composer can replay it;
 * invoke forwards the captured values together with the Composer it is given.
 */
package app.ui2

import app.ui.content2.ContentStyle
import kotlin.jvm.internal.Lambda
import layout.Alignment
import layout.Arrangement
import layout.Padding
import recompose.ChangedFlags
import runtime.Composer
import gamedescription.Modifier
import words.WordRepository

// Re-invokes WordRepository.render with the captured arguments when its group is recomposed.
class ContentComposableLambda(
    val scope: JaltaLorDatabase,
    val modifier: Modifier,
    val sceneBlock: SceneBlock,
    val padding: Padding,
    val isEnabled: Boolean,
    val arrangement: Arrangement,
    val alignment: Alignment,
    val contentStyle: ContentStyle,
    val isSelected: Boolean,
    val onClick: (ClickableSceneContent) -> Unit,
    val changed: Int,
    val defaults: Int,
)  : Lambda<Unit>(2), Function2<Composer?, Int, Unit> {

    override operator fun invoke(p1: Composer?, p2: Int) {
        // The captured changed mask has bit 0 forced on before ChangedFlags.update, so 0x4 becomes
        // 0x5 and 0x5 stays 0x5; defaults passes through unchanged.
        WordRepository.render(
            scope, modifier, sceneBlock, padding, isEnabled, arrangement, alignment, contentStyle, isSelected, onClick,
            p1, ChangedFlags.update(changed or 1), defaults
        )
    }
}
