/*
 * Wraps a ChapterImageTransform so it can serve as a ChapterTransform.
 */
package app.catalog

data class DefaultChapterTransform(val chapterImageTransform: ChapterImageTransform) :
    ChapterTransform
