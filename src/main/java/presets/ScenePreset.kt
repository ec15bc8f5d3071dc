package presets

import app.scene.state2.SceneConstants

/**
 * The state an introduction scene starts in and is reset to: open to play, not completed.
 */
enum class ScenePreset : SceneConstants {
    DEFAULT;

    override fun isPlayable(): Boolean = true

    override fun isCompleted(): Boolean = false

    override fun isFailed(): Boolean = false
}
