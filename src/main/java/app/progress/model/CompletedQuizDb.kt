/*
 * Holds a quiz chapter's completion: its status, pass flag and completed scene records.
 */
package app.progress.model

data class CompletedQuizDb(
    val chapterId: Int,
    val status: JaltaLorStatus,
    val isPassed: Boolean,
    val completedScenes: List<QuizProgressDataDb>,
)
