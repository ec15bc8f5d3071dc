package app.events

import app.quiz.choice.ChoiceEvent
import kotlinx.coroutines.flow.MutableSharedFlow

/** The flow a true/false choice item posts its clicks on (TrueFalseFrameState.choiceState). */
typealias EventSubject = MutableSharedFlow<ChoiceEvent>
