/*
 * Holds a FloatPoint position together with a rotation angle in degrees.
 */
package app.catalog

import app.sampling.FloatPoint

data class ChapterImageTransform(val position: FloatPoint, val rotationDegrees: Float)
