/*
 * Wraps one ActionButton call from ArcadeComposables as a Compose function object, keeping every
 * argument in fields so the same button can be invoked again with identical values. invoke ignores
 * the changedFlags it receives. It forwards the stored changed mask with its lowest bit set,
 * passing it through updateChangedFlags, and treats changed1 the same way without adding the bit.
 * The defaults mask goes through unchanged, and the composer given to invoke is passed through as
 * the content composer.
 */
package app.ui.arcade

import androidx.compose.runtime.Composer
import app.compose.ComposeUtils.updateChangedFlags
import app.ui3.ArcadeComposables
import app.clicksound.ClickableSoundData
import androidx.compose.ui.Modifier
import e1.x0_2
import app.ui.common.d_2
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2

class ArcadeCardContent(
    private val modifier: Modifier,
    private val style: d_2,
    private val shape: x0_2,
    private val borderWidth: Float,
    private val backgroundColor: Long,
    private val onClick: Function0<Unit>,
    private val isEnabled: Boolean,
    private val clickSound: ClickableSoundData,
    private val hasBorder: Boolean,
    private val colors: List<*>,
    private val isSelected: Boolean,
    private val isLoading: Boolean,
    private val body: Function2<Composer, Int, Unit>,
    private val changed: Int,
    private val changed1: Int,
    private val defaults: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        content: Composer,
        changedFlags: Int
    ) {
        ArcadeComposables.ActionButton(
            modifier,
            style,
            shape,
            borderWidth,
            backgroundColor,
            onClick,
            isEnabled,
            clickSound,
            hasBorder,
            colors,
            isSelected,
            isLoading,
            body,
            content,
            updateChangedFlags(changed or 1),
            updateChangedFlags(changed1),
            defaults
        )
    }

}
