package app.layout2

import androidx.compose.runtime.Composer
import k6.j_2

// Restarts one of the two subject composables with the given flags
internal class ContentLambda(
    private val content: SubjectState,
    private val flags: Int,
    private val op: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        when (op) {
            // op 0 restarts the panel and any other op the header; both get flags with bit 1 set.
            0 -> SubjectPanel(content, composer, j_2.Q(flags or 1))
            else -> SubjectHeader(content, composer, j_2.Q(flags or 1))
        }
    }
}
