package app.ui

import database.scene.SceneModelDb

/**
 * Orders two stored scenes as they follow each other on the map: by season, then episode, then
 * chapter, then the scene's own order inside its chapter.
 */
fun compareByPriority(first: SceneModelDb, second: SceneModelDb): Int =
    compareValuesBy(
        first,
        second,
        { it.seasonOrder },
        { it.episodeOrder },
        { it.chapterOrder },
        { it.order },
    )
