/*
 * Re-invokes one of several text composables when Compose restarts a group, acting as the restart
 * lambda stored on a composable's scope. The kind field picks the target. Values 0 to 12 forward
 * the modifier, text, change bits and default flags to a shared label composable. Any other value
 * runs an inline label inside its own restart group. That inline path tracks whether modifier and
 * text changed, skips drawing when neither did, and re-registers itself with kind 13 so the next
 * restart lands on the same branch.
 */
package animation2

import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.capitalize
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import app.storage.AppHelpers
import app.theme.AppFonts
import body.BodyTexts
import colors.LabelColor
import composeutil.ComposeUtils
import dimens.scaledSp
import hints.HintTexts
import notes.NoteTexts
import prompts.PromptTexts
import sections.SectionTexts
import tags.TagTexts
import titles.TitleTexts

/**
 * Stores the arguments of one composable call so they can be replayed on restart; changed carries
 * the caller's change bits and flags marks parameters left at their default.
 */
class ComposableTextLambda(
    val modifier: Modifier,
    val text: String,
    val changed: Int,
    val flags: Int,
    val kind: Int
) : (Composer, Int) -> Unit {

    /**
     * Omitting kind restarts HintLabel, the kind 3 branch.
     */
    constructor(modifier: Modifier, text: String, changed: Int, flags: Int) : this(modifier, text, changed, flags, 3)

    /**
     * changedArg is ignored; each branch builds its change bits from the stored changed value with
     * bit 0 set.
     */
    override fun invoke(composer: Composer, changedArg: Int) {
        var currentModifier = modifier
        when (kind) {
            0 -> AppHelpers.HeaderLabel(ComposeUtils.updateChangedFlags(changed or 1), flags, composer, currentModifier, text)
            1 -> SectionTexts.SectionTitle(ComposeUtils.updateChangedFlags(changed or 1), flags, composer, currentModifier, text)
            2 -> SectionTexts.SectionSubtitle(ComposeUtils.updateChangedFlags(changed or 1), flags, composer, currentModifier, text)
            // As in the other branches, bit 1 is set on changed rather than on flags.
            3 -> HintTexts.HintLabel(ComposeUtils.updateChangedFlags(changed or 1), flags, composer, currentModifier, text)
            4 -> HintTexts.CaptionLabel(ComposeUtils.updateChangedFlags(changed or 1), flags, composer, currentModifier, text)
            5 -> BodyTexts.BodyLabel(ComposeUtils.updateChangedFlags(changed or 1), flags, composer, currentModifier, text)
            6 -> TagTexts.TagLabel(ComposeUtils.updateChangedFlags(changed or 1), flags, composer, currentModifier, text)
            7 -> PromptTexts.PromptLabel(ComposeUtils.updateChangedFlags(changed or 1), flags, composer, currentModifier, text)
            8 -> NoteTexts.NoteLabel(ComposeUtils.updateChangedFlags(changed or 1), flags, composer, currentModifier, text)
            9 -> TitleTexts.TitleLabel(ComposeUtils.updateChangedFlags(changed or 1), flags, composer, currentModifier, text)
            10 -> TitleTexts.SubtitleLabel(ComposeUtils.updateChangedFlags(changed or 1), flags, composer, currentModifier, text)
            11 -> TitleTexts.MessageLabel(ComposeUtils.updateChangedFlags(changed or 1), flags, composer, currentModifier, text)
            12 -> PromptTexts.DetailLabel(ComposeUtils.updateChangedFlags(changed or 1), flags, composer, currentModifier, text)
            else -> {
                // Handles every kind above 12, including the 13 this branch registers for itself.
                val changedFlags = ComposeUtils.updateChangedFlags(changed or 1)
                composer.startRestartGroup(560687313)
                val modifierDefaulted = flags and 1
                // Modifier occupies bits 1 to 3 of the dirty mask. A defaulted modifier counts as
                // 6; otherwise, when the caller passed no change state in those bits, the composer
                // compares the value, giving 4 if it differs from the last composition and 2 if
                // equal.
                var dirty = if (modifierDefaulted != 0) {
                    changedFlags or 6
                } else if ((changedFlags and 0xe) == 0) {
                    (if (composer.changed(currentModifier)) 4 else 2) or changedFlags
                } else {
                    changedFlags
                }
                // Text gets the same treatment one slot higher: defaulted gives 0x30, otherwise 32
                // when text changed and 16 when it did not.
                if ((flags and 2) != 0) {
                    dirty = dirty or 0x30
                } else if ((changedFlags and 0x70) == 0) {
                    dirty = dirty or (if (composer.changed(text)) 32 else 16)
                }
                // 0x5b masks bits 0, 1, 3, 4 and 6, and the result is 18 only when modifier and
                // text both compared equal (2 + 16) and bit 0 is clear; in that case, with the
                // composer skipping, the previous output is reused.
                if ((dirty and 0x5b) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (modifierDefaulted != 0) {
                        // A defaulted modifier is replaced with the empty Modifier before drawing,
                        // and that replacement is also what the restart lambda below receives.
                        currentModifier = Modifier
                    }
                    // Uppercases the first character using the current locale's rules, so "hint"
                    // becomes "Hint".
                    val displayText = text.capitalize(Locale.current)
                    val color = LabelColor
                    val fontSize = scaledSp(18.0f, composer)
                    val lineHeight = scaledSp(20.0f, composer)
                    // (dirty shl 3) and 0x70 moves the modifier's change bits from bits 1 to 3
                    // into bits 4 to 6, the slot of Text's second parameter.
                    Text(
                        displayText, currentModifier, color, fontSize, null, null, AppFonts.firaSansCondensedBold,
                        TextUnit.Unspecified, null, TextAlign.Start, lineHeight, TextOverflow.Clip, false, 0, 0, {},
                        TextStyle.Default, composer, ((dirty shl 3) and 0x70) or 0x180, 0, 129456
                    )
                }
                // Registers a fresh lambda with kind 13 so a later recomposition of this scope
                // re-enters this inline branch with the same modifier and text.
                composer.endRestartGroup()?.updateScope(ComposableTextLambda(currentModifier, text, changedFlags, flags, 13))
            }
        }
    }
}
