/*
 * Holds a ChapterDao and exposes it as a public property.
 */
package app.chapters

class ChapterRepository(val chapterDao: ChapterDao)
