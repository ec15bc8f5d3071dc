package app.shared.ui

import app.progress.model.QuizCompletedDialogueFrameDb
import app.scene.state2.PronunciationResponse

/** A stored final quiz dialogue frame as the pronunciation result the quiz screens count. */
fun QuizCompletedDialogueFrameDb.toDomainTheme(): PronunciationResponse =
    PronunciationResponse(frameId, score, isPassed)
