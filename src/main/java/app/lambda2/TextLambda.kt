package app.lambda2

import app.graphics.ColorValue
import app.provide.LocalProviders
import app.runtime.LambdaFactory
import app.ui3.Composer
import app.ui3.ComposerImpl
import kotlin.jvm.internal.Lambda

/**
 * The constructors differ only in parameter order: (Long, Float?, content) sets mode 1, (Float?,
 * content, Long) sets mode 0.
 */
class TextLambda : Lambda<Any?>, Function2<Any?, Any?, Any?> {

    val sizeValue: Long
    val mode: Int
    val sizeOverride: Float?
    val content: (Composer, Int) -> Unit

    constructor(sizeValue: Long, sizeOverride: Float?, content: (Composer, Int) -> Unit) : super(2) {
        this.mode = 1
        this.sizeValue = sizeValue
        this.sizeOverride = sizeOverride
        this.content = content
    }

    constructor(sizeOverride: Float?, content: (Composer, Int) -> Unit, sizeValue: Long) : super(2) {
        this.mode = 0
        this.sizeOverride = sizeOverride
        this.content = content
        this.sizeValue = sizeValue
    }

    /**
     * Both modes return right after skipToGroupEnd, so the body never runs in a skipped group.
     */
    fun renderContent(composer: Composer, changed: Int) {
        val size = sizeValue
        val override = sizeOverride
        val body = content
        when (mode) {
            0 -> {
                if ((changed and 0xB) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                // Mode 0 provides an alpha: the override when non-null, otherwise the alpha of
                // sizeValue via ColorValue.alphaOf. Each branch opens its own replaceable group
                // key so the composer does not reuse one branch's slots for the other.
                if (override != null) {
                    val impl = composer as ComposerImpl
                    impl.startReplaceableGroup(-452622690)
                    LocalProviders.provideValue(AlphaLocals.localAlpha.provide(override), body, impl, 0)
                    impl.end(false)
                } else {
                    val impl = composer as ComposerImpl
                    impl.startReplaceableGroup(-452622510)
                    LocalProviders.provideValue(AlphaLocals.localAlpha.provide(ColorValue.alphaOf(size)), body, impl, 0)
                    impl.end(false)
                }
            }
            else -> {
                if ((changed and 0xB) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                // Mode 1 provides sizeValue as a color, then nests a mode-0 TextLambda built with
                // the other constructor, so the content gets an alpha inside that color.
                LocalProviders.provideValue(
                    ColorLocals.localColor.provide(ColorValue(size)),
                    LambdaFactory.composableLambda(composer, -1132188434, TextLambda(override, body, size)),
                    composer,
                    48
                )
            }
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        val changed = (p2 as Number).toInt()
        renderContent(composer, changed)
        return Unit
    }
}
