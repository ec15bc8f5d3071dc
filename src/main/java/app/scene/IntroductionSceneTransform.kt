/*
 * Positioned value holding the FloatPoint that IntroductionScene returns as placement.
 */
package app.scene

import app.sampling.FloatPoint

data class IntroductionSceneTransform(
    override val position: FloatPoint,
) : Positioned
