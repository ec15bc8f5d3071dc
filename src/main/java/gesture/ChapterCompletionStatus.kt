package gesture

/** The view model names the cells' line style (AnswerResult) under this name. */
typealias ChapterCompletionStatus = AnswerResult
