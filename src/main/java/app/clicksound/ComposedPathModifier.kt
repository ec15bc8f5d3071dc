/*
 * Draws a path from SVG-style path data behind a composable, scaled to a reference width. Each x
 * is read as a percentage of that width. Each y is clamped to scale and multiplied by width / 20.
 * Two paths come from the same data: one from every node, and one without the last autoLoadState
 * nodes when trimmed. PathDrawer strokes both.
 */
package app.clicksound

import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.graphics.vector.PathParser
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import dimens.isTablet

internal class ComposedPathModifier(
    private val pathData: String,
    private val scale: Float,
    private val trimmed: Boolean,
    private val autoLoadState: Int,
) {
    /**
     * Maps a y value to pixels by clamping it to autoloadThreshold and multiplying by sourceWidth
     * / 20. For example, sourceWidth 1000, scale 3 and threshold 2 give 1000 / 100 * 5 * 2 = 100;
     * scale 1 gives 50.
     */
    fun scaleValue(scale: Float, sourceWidth: Float, autoloadThreshold: Float): Float {
        return (sourceWidth / 100) * 5 * if (scale > autoloadThreshold) autoloadThreshold else scale
    }

    /**
     * Each composition of the modified element reads density and configuration again and rebuilds
     * both paths; nothing is remembered between recompositions.
     */
    fun Modifier.composedPath(): Modifier {
        return composed {
            val density = LocalDensity.current

            // Reference width in pixels: a fixed 410dp when isTablet() is true, otherwise the
            // screen width. An x of 50 lands at its middle.
            val coordinate = if (isTablet()) {
                density.run { 410.dp.toPx() }
            } else {
                density.run { LocalConfiguration.current.screenWidthDp.dp.toPx() }
            }

            // PathDrawer receives these swapped: the 12dp width goes to its gradient stroke and
            // the 8dp width to the solid stroke drawn over it.
            val strokeWidth = density.run { 8.dp.toPx() }
            val strokeWidth2 = density.run { 12.dp.toPx() }

            val originalParser = PathParser()

            // Built from every node, but PathDrawer draws it only when trimmed is true.
            val partialPath = Path()
            originalParser.parsePathString(pathData)
            // Only absolute CurveTo and LineTo nodes are converted, each x times coordinate / 100
            // and each y through scaleValue. Move, close and relative nodes add nothing to the
            // path.
            for (command in originalParser.toNodes()) {
                when (command) {
                    is PathNode.CurveTo -> {
                        partialPath.cubicTo(
                            x1 = command.x1 * (coordinate / 100),
                            y1 = scaleValue(
                                scale = command.y1,
                                sourceWidth = coordinate,
                                autoloadThreshold = scale
                            ),
                            x2 = command.x2 * (coordinate / 100),
                            y2 = scaleValue(
                                scale = command.y2,
                                sourceWidth = coordinate,
                                autoloadThreshold = scale
                            ),
                            x3 = command.x3 * (coordinate / 100),
                            y3 = scaleValue(
                                scale = command.y3,
                                sourceWidth = coordinate,
                                autoloadThreshold = scale
                            )
                        )
                    }

                    is PathNode.LineTo -> {
                        partialPath.lineTo(
                            x = command.x * (coordinate / 100),
                            y = scaleValue(
                                scale = command.y,
                                sourceWidth = coordinate,
                                autoloadThreshold = scale
                            )
                        )
                    }

                    else -> {}
                }
            }

            // Built from the nodes left after trimming and always drawn.
            val fullPath = Path()
            originalParser.parsePathString(pathData)
            // Mutable copy, so trailing nodes can be removed.
            val array = originalParser.toNodes().toMutableList()

            // Drops the last autoLoadState nodes: 0 or less removes none, and a count above the
            // node count makes removeLast throw NoSuchElementException. For example, 10 nodes with
            // autoLoadState 3 leave the first 7.
            if (trimmed) {
                for (index in 0 until autoLoadState)
                    array.removeLast()
            }

            // Same conversion as the first path, applied to the shortened list.
            for (command in array) {
                when (command) {
                    is PathNode.CurveTo -> {
                        fullPath.cubicTo(
                            x1 = command.x1 * (coordinate / 100),
                            y1 = scaleValue(
                                scale = command.y1,
                                sourceWidth = coordinate,
                                autoloadThreshold = scale
                            ),
                            x2 = command.x2 * (coordinate / 100),
                            y2 = scaleValue(
                                scale = command.y2,
                                sourceWidth = coordinate,
                                autoloadThreshold = scale
                            ),
                            x3 = command.x3 * (coordinate / 100),
                            y3 = scaleValue(
                                scale = command.y3,
                                sourceWidth = coordinate,
                                autoloadThreshold = scale
                            )
                        )
                    }

                    is PathNode.LineTo -> {
                        fullPath.lineTo(
                            x = command.x * (coordinate / 100),
                            y = scaleValue(
                                scale = command.y,
                                sourceWidth = coordinate,
                                autoloadThreshold = scale
                            )
                        )
                    }

                    else -> {}
                }
            }

            // drawBehind paints both paths under the modified content on every draw pass.
            drawBehind(
                onDraw = PathDrawer(
                    enabled = trimmed,
                    fillPath = partialPath,
                    strokeWidth = strokeWidth2,
                    strokeWidth2 = strokeWidth,
                    outlinePath = fullPath
                )
            )
        }
    }
}
