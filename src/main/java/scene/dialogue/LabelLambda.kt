package scene.dialogue

import spacing.addSpacing

class LabelLambda(
    val value: Int,
    val type: Int
) {
    // Types 1 and the default draw an image from the resource in value; the others show a fixed composable
    @androidx.compose.runtime.Composable
    fun Content() {
        // Shared by both image branches below.
        val modifier = modifiers.ModifierCompanion.instance
        when (type) {
            0 -> app.ui3.ArcadeComposables.StatusIcon()
            1 -> {
                val painter = core.ProgressIndicator.loadPainter(value)
                // This spacing matches the 34 given to the modifier; change them together.
                addSpacing(34.0F)
                // Same drawing as the default branch, but sized 34 instead of 14.
                androidx.compose.foundation.a_2.b(painter, "", androidx.compose.foundation.layout.e_2.l(modifier, 34.0F))
            }
            2 -> app.storage.AppHelpers.LoadingIndicator()
            3 -> app.ui3.ArcadeComposables.LoadingIndicator()
            4 -> core.ProgressIndicator.Show()
            5 -> placeholders.RevisionNotice()
            else -> {
                val painter = core.ProgressIndicator.loadPainter(value)
                // Spacing matches the 14 passed to the modifier below.
                addSpacing(14.0F)
                androidx.compose.foundation.a_2.b(painter, null, androidx.compose.foundation.layout.e_2.l(modifier, 14.0F))
            }
        }
    }
}
