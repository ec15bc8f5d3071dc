/*
 * Holds only a position, with no rotation, as a ChapterTransform.
 */
package app.catalog

import app.sampling.FloatPoint

data class QuizChapterTransform(val quizItemPosition: FloatPoint) : ChapterTransform
