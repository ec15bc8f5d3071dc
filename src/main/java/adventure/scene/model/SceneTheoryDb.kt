/*
 * Describes one theory: its id, type, optional title and tags, plus three lists of frame data
 * whose element serializers come from the format's serializers module.
 */
package adventure.scene.model

import app.db.theory.TheoryFrameDb
import app.db.theory.TheoryFrameWordDataDb
import app.db.theory.TheoryOrderedFrameDataDb
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
data class SceneTheoryDb(
    val theoryId: Int,
    val theoryType: TheoryTypeDb,
    val theoryTitle: String?,
    val tags: List<String>,
    val frames: List<@Contextual TheoryFrameDb>,
    val wordFramesData: List<@Contextual TheoryFrameWordDataDb>,
    val orderedFrameData: List<@Contextual TheoryOrderedFrameDataDb>,
)
