/*
 * Positioned value holding the FloatPoint that DefaultScene returns as placement.
 */
package app.scene

import app.sampling.FloatPoint

data class DefaultSceneTransform(
    override val position: FloatPoint,
) : Positioned
