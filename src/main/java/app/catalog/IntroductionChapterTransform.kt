/*
 * Wraps a ChapterImageTransform so it can serve as a ChapterTransform.
 */
package app.catalog

data class IntroductionChapterTransform(val chapterImageTransform: ChapterImageTransform) :
    ChapterTransform
