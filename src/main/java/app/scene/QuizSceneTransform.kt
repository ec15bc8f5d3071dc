/*
 * Positioned wrapper for the FloatPoint kept in QuizScene's sceneTransform field.
 */
package app.scene

import app.sampling.FloatPoint

data class QuizSceneTransform(
    override val position: FloatPoint,
) : Positioned
