/*
 * Composable content that renders either a TheoryScreen or a scene completion card from one set of
 * stored fields. Each public constructor fixes type and packs its arguments into the three untyped
 * slots, and invoke casts them back according to type.
 */
package app.ui4

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableFloatState
import app.components.TheoryScreen
import app.compose.ComposeUtils
import app.quiz.QuizChapterCompletionStatus
import app.shared.ui.sceneCompletionCard
import kotlin.jvm.functions.Function2

/**
 * The slots primary, secondary and tertiary have no fixed meaning. Their casts in invoke hold only
 * when the matching constructor filled them.
 */
class TitledContentLambda private constructor(
    private val type: Int,
    private val title: String,
    private val enabled: Boolean,
    private val changed: Int,
    private val primary: Any?,
    private val tertiary: Any?,
    private val secondary: Any?,
) : Function2<Composer, Int, Unit> {
    constructor(title: String, content: String, input: List<InfoInput<Any>>, type: String, enabled: Boolean, changed: Int)
        : this(0, title, enabled, changed, content, type, input)

    /**
     * Here title holds the type string, so invoke passes it to sceneCompletionCard as type.
     * Primary, tertiary and secondary receive status, action and scale.
     */
    constructor(status: QuizChapterCompletionStatus, type: String, action: () -> Unit, enabled: Boolean, scale: MutableFloatState, changed: Int)
        : this(1, type, enabled, changed, status, action, scale)

    override fun invoke(c: Composer, i: Int) {
        when (type) {
            0 -> TheoryScreen(
                title = title,
                content = primary as String,
                input = secondary as List<InfoInput<*>>,
                type = tertiary as String,
                enabled = enabled,
                c = c,
                changed = ComposeUtils.updateChangedFlags(changed or 1)
            )
            else -> sceneCompletionCard(
                status = primary as QuizChapterCompletionStatus,
                type = title,
                action = tertiary as () -> Unit,
                enabled = enabled,
                scale = secondary as MutableFloatState,
                c = c,
                changed = ComposeUtils.updateChangedFlags(changed or 1)
            )
        }
    }
}
