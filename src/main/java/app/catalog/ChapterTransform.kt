package app.catalog

/**
 * The image transform a chapter carries on the map: default and introduction chapters share an
 * image transform, quiz chapters only a position.
 */
sealed interface ChapterTransform
