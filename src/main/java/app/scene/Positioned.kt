/*
 * Exposes the point where a scene item is placed, as a FloatPoint.
 */
package app.scene

import app.sampling.FloatPoint

interface Positioned {
    val position: FloatPoint
}
