/*
 * Finds gaps in a user's completed scenes by walking a fixed, ordered list of scene ids. After the
 * first id that has a completion record, it collects every id that has none.
 */
package app.progress2

import progress.network.SceneProgressNetwork

object ProgressSceneFilter {
    /**
     * The scan follows this list in the order written, not in numeric order, so reordering it
     * changes which scenes count as gaps.
     */
    val sceneIds = listOf(
        51,
        52,
        9,
        15,
        14,
        28,
        10,
        29,
        30,
        11,
        31,
        32,
        12,
        33,
        34,
        35,
        13,
        36,
        37,
        145,
        168,
        169,
        176,
        177,
        178,
        19,
        179,
        180,
        20,
        181,
        182,
        21,
        183,
        184,
        194,
        195,
        196,
        198,
        199,
        200,
        201,
        202,
        203,
        222,
        223,
        224,
        225,
        226,
        227,
        231,
        248,
        249,
        250,
        251,
        252,
        258,
        259,
        260,
        261,
        255,
        256,
        257,
        265,
        266,
        267,
        268,
        269,
        270,
        276,
        277,
        278,
        285,
        271,
        272,
        273,
        301,
        302,
        303,
        304,
        305,
        306,
        307,
        308,
        309,
        310,
        311,
        312,
        313,
    )

    // Ids of listed scenes without progress that come after the first scene with progress
    fun getMissingSceneIds(completedScenes: List<SceneProgressNetwork>): List<Int> {
        // With no progress there is no first completed scene, so nothing is reported.
        if (completedScenes.isEmpty()) {
            return emptyList()
        }
        // associateWith returns an insertion-ordered map, and dropWhile depends on that order.
        // Each lookup scans completedScenes from the start.
        val completedSceneMap = sceneIds.associateWith { sceneId ->
            completedScenes.find { sceneProgressNetwork ->
                sceneProgressNetwork.sceneId == sceneId
            }
        }
        // Example: for the order 51, 52, 9, 15 with progress for only 52 and 15, 51 is dropped as
        // a leading gap and 9 is returned. If no listed id has progress, everything is dropped and
        // the list is empty.
        return completedSceneMap.entries
            .dropWhile { entry -> entry.value == null }
            .filter { entry -> entry.value == null }
            .map { entry -> entry.key }
            .toList()
    }
}
