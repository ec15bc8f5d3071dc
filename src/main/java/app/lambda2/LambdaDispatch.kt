/*
 * Holds stateless function objects whose behaviour depends only on switchId. Ids 0, 1, 11 and 12
 * are composable bodies that at most skip to the group end. Id 2 reads a sheet's swipe value, ids
 * 3 to 10 are intrinsic measurements, and 13 to 15 save state or join strings. Ids 16 to 29 are
 * setters that write a property into a LayoutState or a DrawState and then call notifyChanged.
 * invoke casts both arguments for the chosen branch and hands off to measure, applyLayoutFloat,
 * applyDrawFloat or renderContent.
 */
package app.lambda2

import app.collections.copyMap
import app.graphics.ColorHolder
import app.measure.IntrinsicMeasurable
import app.saveable.Holder
import app.saveable.Scope
import app.ui.layout.Modifier
import app.ui3.Composer
import app.ui3.ComposerImpl
import app.vector.DrawState
import app.vector.LayoutState
import kotlin.jvm.internal.Lambda

class LambdaDispatch(
    val switchId: Int
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * There is one shared instance per id from 0 to 29. Since switchId is the only field, any two
     * instances with the same id behave the same.
     */
    companion object {
        @JvmField val EMPTY_CONTENT_FIRST = LambdaDispatch(0)
        @JvmField val EMPTY_CONTENT_SECOND = LambdaDispatch(1)
        @JvmField val SAVE_SHEET_VALUE = LambdaDispatch(2)
        @JvmField val MIN_WIDTH_FIRST = LambdaDispatch(3)
        @JvmField val MAX_WIDTH_FIRST = LambdaDispatch(4)
        @JvmField val MIN_HEIGHT_FIRST = LambdaDispatch(5)
        @JvmField val MAX_HEIGHT_FIRST = LambdaDispatch(6)
        @JvmField val MIN_WIDTH_SECOND = LambdaDispatch(7)
        @JvmField val MAX_WIDTH_SECOND = LambdaDispatch(8)
        @JvmField val MIN_HEIGHT_SECOND = LambdaDispatch(9)
        @JvmField val MAX_HEIGHT_SECOND = LambdaDispatch(10)
        @JvmField val EMPTY_CONTENT_THIRD = LambdaDispatch(11)
        @JvmField val EMPTY_CONTENT_FOURTH = LambdaDispatch(12)
        @JvmField val SAVE_STATE_MAP = LambdaDispatch(13)
        @JvmField val SAVE_VALUE = LambdaDispatch(14)
        @JvmField val JOIN_ELEMENTS = LambdaDispatch(15)
        @JvmField val SET_LABEL = LambdaDispatch(16)
        @JvmField val SET_LEFT = LambdaDispatch(17)
        @JvmField val SET_TOP = LambdaDispatch(18)
        @JvmField val SET_RIGHT = LambdaDispatch(19)
        @JvmField val SET_BOTTOM = LambdaDispatch(20)
        @JvmField val SET_START = LambdaDispatch(21)
        @JvmField val SET_END = LambdaDispatch(22)
        @JvmField val SET_WIDTH = LambdaDispatch(23)
        @JvmField val SET_ITEMS = LambdaDispatch(24)
        @JvmField val SET_COLOR = LambdaDispatch(25)
        @JvmField val SET_ALPHA = LambdaDispatch(26)
        @JvmField val SET_ROTATION = LambdaDispatch(27)
        @JvmField val SET_SCALE_X = LambdaDispatch(28)
        @JvmField val SET_SCALE_Y = LambdaDispatch(29)
    }

    /**
     * Ids 3 to 6 and 7 to 10 map to the same four queries in the same order; for example, ids 3
     * and 7 both call minIntrinsicWidth. Id 10 and any id not listed fall through to
     * maxIntrinsicHeight.
     */
    fun measure(measurable: IntrinsicMeasurable, available: Int): Int = when (switchId) {
        3 -> measurable.minIntrinsicWidth(available)
        4 -> measurable.maxIntrinsicWidth(available)
        5 -> measurable.minIntrinsicHeight(available)
        6 -> measurable.maxIntrinsicHeight(available)
        7 -> measurable.minIntrinsicWidth(available)
        8 -> measurable.maxIntrinsicWidth(available)
        9 -> measurable.minIntrinsicHeight(available)
        else -> measurable.maxIntrinsicHeight(available)
    }

    /**
     * Ids 17 to 22 each set one edge. Id 23 and any other id set width. Every case sets dirty and
     * notifies, even when the new value equals the old one.
     */
    fun applyLayoutFloat(state: LayoutState, value: Float) {
        when (switchId) {
            17 -> {
                state.left = value
                state.dirty = true
                state.notifyChanged()
            }
            18 -> {
                state.top = value
                state.dirty = true
                state.notifyChanged()
            }
            19 -> {
                state.right = value
                state.dirty = true
                state.notifyChanged()
            }
            20 -> {
                state.bottom = value
                state.dirty = true
                state.notifyChanged()
            }
            21 -> {
                state.start = value
                state.dirty = true
                state.notifyChanged()
            }
            22 -> {
                state.end = value
                state.dirty = true
                state.notifyChanged()
            }
            else -> {
                state.width = value
                state.dirty = true
                state.notifyChanged()
            }
        }
    }

    /**
     * Alpha (id 26) is always written and sets invalidated. Rotation, scaleX and scaleY only
     * write, set changed and notify when the value differs: setting rotation 90f again when it is
     * already 90f does nothing. Id 29 and any other id go to scaleY.
     */
    fun applyDrawFloat(state: DrawState, alpha: Float) {
        when (switchId) {
            26 -> {
                state.alpha = alpha
                state.invalidated = true
                state.notifyChanged()
            }
            27 -> if (state.rotation != alpha) {
                state.rotation = alpha
                state.changed = true
                state.notifyChanged()
            }
            28 -> if (state.scaleX != alpha) {
                state.scaleX = alpha
                state.changed = true
                state.notifyChanged()
            }
            else -> if (state.scaleY != alpha) {
                state.scaleY = alpha
                state.changed = true
                state.notifyChanged()
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (switchId) {
            0, 1, 11, 12 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                renderContent(composer, changed)
                return Unit
            }
            // The scope is not used; the result is the swipe state's current value cast to
            // ResultState.
            2 -> {
                val scope = p1 as Scope
                val holder = p2 as SheetHolder
                return holder.swipeState.currentValue() as ResultState
            }
            // The available size is truncated to an int, so a Double 100.7 is measured as 100.
            3, 4, 5, 6, 7, 8, 9, 10 -> {
                val measurable = p1 as IntrinsicMeasurable
                val available = (p2 as Number).toInt()
                return measure(measurable, available)
            }
            // Starts from a copy of the restored map, so keys that are not saved again keep their
            // restored values. Each entry that should save overwrites its key, or removes it when
            // it saves an empty result. An empty final map returns null instead of an empty map.
            13 -> {
                val scope = p1 as Scope
                val holder = p2 as Holder
                val result = copyMap(holder.restored)
                for (entry in holder.entries.values) {
                    if (entry.shouldSave) {
                        val value = entry.registry.performSave()
                        if (value.isEmpty()) {
                            result.remove(entry.key)
                        } else {
                            result[entry.key] = value
                        }
                    }
                }
                return if (result.isEmpty()) null else result
            }
            // The scope is not used and the value is returned as given.
            14 -> {
                val scope = p1 as Scope
                return p2
            }
            // The first modifier gives just its text, and later ones are appended after a comma:
            // "" and M give "M", then "M" and N give "M, N".
            15 -> {
                val current = p1 as String
                val modifier = p2 as Modifier
                return if (current.isEmpty()) modifier.toString() else "$current, $modifier"
            }
            // The label is set without marking the state dirty, unlike the float layout setters.
            16 -> {
                val state = p1 as LayoutState
                val text = p2 as String
                state.label = text
                state.notifyChanged()
                return Unit
            }
            17, 18, 19, 20, 21, 22, 23 -> {
                val state = p1 as LayoutState
                val value = (p2 as Number).toFloat()
                applyLayoutFloat(state, value)
                return Unit
            }
            // The list is stored as given, and flag is raised before listeners are notified.
            24 -> {
                val state = p1 as LayoutState
                val content = p2 as List<*>
                state.items = content
                state.flag = true
                state.notifyChanged()
                return Unit
            }
            // Only the raw value is copied from the holder, and the draw state is marked
            // invalidated.
            25 -> {
                val state = p1 as DrawState
                val color = p2 as ColorHolder
                state.color = color.value
                state.invalidated = true
                state.notifyChanged()
                return Unit
            }
            else -> {
                val state = p1 as DrawState
                val value = (p2 as Number).toFloat()
                applyDrawFloat(state, value)
                return Unit
            }
        }
    }

    /**
     * This is only reached for ids 0, 1, 11 and 12. Both branches run the same skip check and emit
     * no content.
     */
    fun renderContent(composer: Composer, changed: Int) {
        when (switchId) {
            0, 1, 11 -> {
                // Nothing changed and the composer may skip: jump to the end of the group.
                if ((changed and 0xB) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                    }
                }
            }
            else -> {
                if ((changed and 0xB) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                    }
                }
            }
        }
    }
}
