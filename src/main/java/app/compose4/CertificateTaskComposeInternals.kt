/*
 * Runs one of several small Compose tasks chosen by the integer kind, casting the two untyped
 * inputs first and second to the types that kind expects. invoke returns a value: the IME action
 * result, a magnifier center, a lazy grid item provider or a bring-into-view rectangle, and Unit
 * for any other kind. execute performs a side effect: filling a Ref holder or a MutableState,
 * replaying composition work, collecting semantics, placing a node or drawing it, and does nothing
 * for any other kind. The only constructor shown sets kind 12, pairing a layout node with the
 * holder its semantics configuration is collected into.
 */
package app.compose4

// Kinds of CertificateTask that are copied library internals (Compose lazy grid item providers,
// text field and magnifier state, composer and snapshot internals, modifier node, semantics,
// focus, draw-cache and layout placement internals), moved here unchanged from CertificateTask.kt
// and kept out of the build: they use internal or private Compose classes that have no public
// API, and no code of the app creates a CertificateTask of these kinds (0-10, 12-14). The app
// uses kinds 25 and 29 (and the other kinds it builds through CertificateTask(second, kind, first)).

import androidx.compose.foundation.lazy.grid.LazyGridIntervalContent
import androidx.compose.foundation.lazy.grid.LazyGridItemProviderImpl
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.layout.NearestRangeKeyIndexMap
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridIntervalContent
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemProviderImpl
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.foundation.relocation.BringIntoViewRequesterNode
import androidx.compose.foundation.text.Handle
import androidx.compose.foundation.text.TextFieldState
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.ControlledComposition
import androidx.compose.runtime.MovableContentStateReference
import androidx.compose.runtime.collection.IdentityArraySet
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.CacheDrawModifierNodeImpl
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.focus.FocusTargetNode
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.toRect
import androidx.compose.ui.layout.LocalPinnableContainer
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.DelegatingNode
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.LayoutNodeLayoutDelegate
import androidx.compose.ui.node.NodeCoordinator
import androidx.compose.ui.node.SemanticsModifierNode
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.node.pop
import androidx.compose.ui.node.requireOwner
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.toSize
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import androidx.compose.ui.graphics.Canvas as ComposeCanvas
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlin.jvm.internal.Ref

class CertificateTaskComposeInternals {
	/**
	 * kind selects the branch in both invoke and execute. If first and second are not the runtime
	 * types that branch casts them to, the call fails with a ClassCastException.
	 */
	@JvmField
	val kind: Int
	@JvmField
	val first: Any?
	@JvmField
	val second: Any?

	constructor(first: LayoutNode, second: Ref.ObjectRef<SemanticsConfiguration>) {
		// Kind 12: first is the layout node whose modifier chain is read, and second is the holder
		// that execute fills, or replaces, with the collected configuration.
		this.kind = 12
		this.first = first
		this.second = second
	}

	fun invoke(): Any? {
		when (kind) {
            // Kind 5 passes the IME action from the ImeOptions in first to the text field state's
            // handler, then reports the action as handled by returning true.
            5 -> {
            	val onImeActionPerformed = (second as TextFieldState).onImeActionPerformed
        		val imeAction = (first as ImeOptions).imeAction
        		onImeActionPerformed.invoke(imeAction)
        		return true
            }
            6 -> {
            	// Magnifier center for the currently dragged selection handle
            	val manager = second as TextFieldSelectionManager
        		val magnifierSize = (first as MutableState<IntSize>).value
        		val dragPosition = manager.currentDragPosition
        		// The center is Unspecified when nothing is dragged, the text is empty, no handle
        		// is being dragged, or no layout exists yet. Otherwise x follows the finger,
        		// clamped to the line's horizontal extent, and y is the middle of the line.
        		val center: Offset = if (dragPosition != null) {
        			val text = manager.state?.textDelegate?.text
        			if (text == null || text.length == 0) {
        				Offset.Unspecified
        			} else {
        				val handle = manager.draggingHandle
        				if (handle == null) {
        					Offset.Unspecified
        				} else {
        					// Cursor and SelectionStart both read selection.start, so a collapsed
        					// cursor uses the same offset as the start handle.
        					val rawTextOffset = when (handle) {
        						Handle.Cursor, Handle.SelectionStart -> manager.value.selection.start
        						Handle.SelectionEnd -> manager.value.selection.end
        					}
        					val layoutResult = manager.state?.layoutResult?.value
        					if (layoutResult == null) {
        						Offset.Unspecified
        					} else {
        						val transformedText = manager.state?.textDelegate?.text
        						if (transformedText == null) {
        							Offset.Unspecified
        						} else {
        							// The offset is mapped from the original text into the
        							// displayed text and clamped to its length, because layout
        							// positions refer to displayed characters.
        							val textOffset = manager.offsetMapping.originalToTransformed(rawTextOffset)
        								.coerceIn(0, transformedText.length)
        							val dragX = dragPosition.x
        							val line = layoutResult.getLineForOffset(textOffset)
        							val lineStart = layoutResult.getLineLeft(line)
        							val lineEnd = layoutResult.getLineRight(line)
        							// min and max keep the range valid whichever line end is
        							// larger, since coerceIn throws on a reversed range.
        							val centerX = dragX.coerceIn(min(lineStart, lineEnd), max(lineStart, lineEnd))
        							// Example: a line from x=10 to x=200 and a magnifier 100 px
        							// wide give a limit of 50. A finger at 240 clamps to 200, and
        							// 40 is within 50, so the magnifier stays at the line end. A
        							// finger at 260 is 60 away, so the center becomes Unspecified.
        							if (abs(dragX - centerX) > magnifierSize.width / 2) {
        								Offset.Unspecified
        							} else {
        								val lineTop = layoutResult.getLineTop(line)
        								// y is halfway between the line's top and bottom; a top of
        								// 40 and a bottom of 80 give 60.
        								Offset(centerX, (layoutResult.getLineBottom(line) - lineTop) / 2 + lineTop)
        							}
        						}
        					}
        				}
        			}
        		} else {
        			Offset.Unspecified
        		}
        		return center
            }
            // Kind 1 builds a lazy grid item provider. It reads the interval content at call time
            // and builds the key index map over the grid state's nearestRange.
            1 -> {
            	val state = second as State<LazyGridIntervalContent>
        		val intervalContent = state.value
        		val gridState = first as LazyGridState
        		val keyIndexMap = NearestRangeKeyIndexMap(gridState.nearestRange, intervalContent)
        		return LazyGridItemProviderImpl(gridState, intervalContent, keyIndexMap)
            }
            // Kind 2 does the same as kind 1, for a staggered grid.
            2 -> {
            	val state = second as State<LazyStaggeredGridIntervalContent>
        		val intervalContent = state.value
        		val gridState = first as LazyStaggeredGridState
        		val keyIndexMap = NearestRangeKeyIndexMap(gridState.nearestRange, intervalContent)
        		return LazyStaggeredGridItemProviderImpl(gridState, intervalContent, keyIndexMap)
            }
            // Kind 3 returns the rectangle in second when one is given. Without one it falls back
            // to the node's own bounds, from the origin to its measured size, or null when the
            // node has no layout coordinates.
            3 -> {
            	val rect = second as Rect?
        		if (rect == null) {
        			val coordinates = (first as BringIntoViewRequesterNode).layoutCoordinates
        			return coordinates?.let { it.size.toSize().toRect() }
        		}
        		return rect
            }
			else -> return Unit
		}
	}

	fun execute() {
        when (kind) {
            // Kind 0 stores the pinnable container that the modifier node currently sees through
            // LocalPinnableContainer in the Ref, for the caller to read after the call.
            0 -> {
        		(second as Ref.ObjectRef<Any?>).element =
        			(first as CompositionLocalConsumerModifierNode).currentValueOf(LocalPinnableContainer)
        	}
            // Kind 4 writes the new value only when its selection or its composition differs from
            // the state's. When both are equal the state is not written at all.
            4 -> {
        		val value = second as TextFieldValue
        		val state = first as MutableState<TextFieldValue>
        		if (value.selection == state.value.selection) {
        			if (value.composition == state.value.composition) {
        				return
        			}
        		}
        		state.value = value
        	}
            // Kind 7 composes the moved content into the composer passed as second.
            7 -> {
        		val composer = second as ComposerImpl
        		// The reference supplies the moved content and its composition locals.
        		val reference = first as MovableContentStateReference
        		composer.invokeMovableContentLambda(reference.content, reference.locals)
        	}
            // Kind 8 reports each modified value to the composition through recordWriteOf, one
            // call per value in the set.
            8 -> {
        		val modifiedValues = second as IdentityArraySet<Any>
        		val composition = first as ControlledComposition
        		modifiedValues.forEach { composition.recordWriteOf(it) }
        	}
            // Kind 9 runs the node's cache-draw block in the given CacheDrawScope.
            9 -> {
        		(second as CacheDrawModifierNodeImpl).block.invoke(first as CacheDrawScope)
        	}
            // Kind 10 stores the focus target's fetched focus properties in the Ref.
            10 -> {
        		(second as Ref.ObjectRef<Any?>).element = (first as FocusTargetNode).fetchFocusProperties()
        	}
            // Kind 12 walks the modifier chain from tail toward head and applies every semantics
            // node to the configuration held in second. The head's aggregate kind set lets the
            // whole walk be skipped when no node in the chain has the semantics bit.
            12 -> {
        		val nodes = (first as LayoutNode).nodes
        		val config = second as Ref.ObjectRef<SemanticsConfiguration>
        		// 8 is the kind mask of semantics modifier nodes
        		if (nodes.head.aggregateChildKindSet and 8 != 0) {
        			var node: Modifier.Node? = nodes.tail
        			while (node != null) {
        				if (node.kindSet and 8 != 0) {
        					var stack: MutableVector<Modifier.Node>? = null
        					var current: Modifier.Node? = node
        					while (current != null) {
        						if (current is SemanticsModifierNode) {
        							// A clearing node swaps in a fresh configuration, so anything
        							// applied by nodes visited earlier in this walk is dropped.
        							// The clearing node then applies its own properties on top.
        							if (current.shouldClearDescendantSemantics) {
        								val newConfig = SemanticsConfiguration()
        								config.element = newConfig
        								newConfig.isClearingSemantics = true
        							}
        							if (current.shouldMergeDescendantSemantics) {
        								config.element.isMergingSemanticsOfDescendants = true
        							}
        							with(current) { config.element.applySemantics() }
        						} else if (current.kindSet and 8 != 0 && current is DelegatingNode) {
        							var delegate = current.delegate
        							var count = 0
        							while (delegate != null) {
        								if (delegate.kindSet and 8 != 0) {
        									count++
        									if (count == 1) {
        										current = delegate
        									} else {
        										if (stack == null) {
        											// The stack is created only when a second semantics
        											// delegate appears, with room for 16 nodes.
        											stack = MutableVector(arrayOfNulls<Modifier.Node>(16), 0)
        										}
        										if (current != null) {
        											stack.add(current)
        											current = null
        										}
        										stack.add(delegate)
        									}
        								}
        								delegate = delegate.child
        							}
        							// With a single delegate, continue re-examines that delegate
        							// in the inner loop instead of taking one from the stack.
        							if (count == 1) {
        								continue
        							}
        						}
        						current = stack.pop()
        					}
        				}
        				node = node.parent
        			}
        		}
        	}
            // Kind 13 places the outer coordinator at the position and z-index stored by the
            // measure pass delegate. It uses the wrapping coordinator's placement scope, or the
            // owner's when nothing wraps the outer coordinator.
            13 -> {
        		val layoutDelegate = second as LayoutNodeLayoutDelegate
        		val placementScope = layoutDelegate.outerCoordinator.wrappedBy?.placementScope
        			?: layoutDelegate.layoutNode.requireOwner().placementScope
        		val measurePassDelegate = first as LayoutNodeLayoutDelegate.MeasurePassDelegate
        		val layerBlock = measurePassDelegate.placeOuterCoordinatorLayerBlock
        		// A stored layer block places the coordinator on a graphics layer configured by
        		// that block; without one, it is placed with no layer.
        		if (layerBlock == null) {
        			val coordinator = layoutDelegate.outerCoordinator
        			val position = measurePassDelegate.placeOuterCoordinatorPosition
        			val zIndex = measurePassDelegate.placeOuterCoordinatorZIndex
        			with(placementScope) { coordinator.place(position, zIndex) }
        		} else {
        			val coordinator = layoutDelegate.outerCoordinator
        			val position = measurePassDelegate.placeOuterCoordinatorPosition
        			val zIndex = measurePassDelegate.placeOuterCoordinatorZIndex
        			with(placementScope) { coordinator.placeWithLayer(position, zIndex, layerBlock) }
        		}
        	}
            // Kind 14 draws the coordinator's draw modifiers onto the canvas passed as first.
            14 -> {
        		(second as NodeCoordinator).drawContainedDrawModifiers(first as ComposeCanvas)
        	}
            else -> {}
        }
	}
}
