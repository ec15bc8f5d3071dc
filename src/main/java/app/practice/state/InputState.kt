/*
 * Picks the game for one practice frame by testing the frame's data type and building that game's
 * view model. Every game gets the frame and a channel from the view model, and most also get the
 * shared click-sound flag. A few take one of the view model's services instead of, or as well as,
 * that flag. The result is returned as a PracticeSceneBase, so callers work with every game
 * through that one base type.
 */
package app.practice.state

import app.dallerio.DalleRioFrameModel
import app.elnetec.ElneTecViewModel
import app.events.EventChannel
import app.game.insertwords.InsertWordsFrame
import app.game.typewords.TypeWordsFrame
import app.millionaire.MillionaireViewModel
import app.quiz.choice.TrueFalseFrameState
import app.removewords.RemoveWordsViewModel
import app.typeanswer.TypeAnswerViewModel
import app.visibility.PracticeSceneBase
import com.prinolix.ed.domain.model.scene.frame.BasePracticeFrame
import com.prinolix.ed.domain.model.scene.frame.DalleRioFrameData
import com.prinolix.ed.domain.model.scene.frame.ElneTecFrameData
import com.prinolix.ed.domain.model.scene.frame.EruditeFrameData
import com.prinolix.ed.domain.model.scene.frame.InsertNumbersFrameData
import com.prinolix.ed.domain.model.scene.frame.InsertWordsFrameData
import com.prinolix.ed.domain.model.scene.frame.MakeASentenceFrameData
import com.prinolix.ed.domain.model.scene.frame.MillionaireFrameData
import com.prinolix.ed.domain.model.scene.frame.RemoveWordsFrameData
import com.prinolix.ed.domain.model.scene.frame.TrueFalseFrameData
import com.prinolix.ed.domain.model.scene.frame.TypeAnswerFrameData
import com.prinolix.ed.domain.model.scene.frame.TypeWordsFrameData
import game.sentence.MakeASentenceScene
import game2.GameViewModel
import scene.insertnumbers.InsertNumbersViewModel

/**
 * Builds the game that takes the answer for frame: one view model per kind of frame data. Each
 * game posts on its own input channel, which answers through the same path as the header button
 * (createInputChannel). A frame data kind not listed here throws.
 */
internal fun PracticeScreenViewModel.InputState(frame: BasePracticeFrame): PracticeSceneBase {
    // A new channel is created on every call, before the frame kind is checked, so one is made
    // even when the frame kind turns out to be unsupported and the call throws.
    val channel: EventChannel = createInputChannel()
    // The type checks run top to bottom and the first match wins. TypeAnswerViewModel gets
    // localizationService in place of the click-sound flag, TypeWordsFrame gets neither, and
    // DalleRioFrameModel also takes drararoService. Any other frame type reaches the else arm and
    // throws NoWhenBranchMatchedException.
    return when (frame) {
        is EruditeFrameData -> GameViewModel(frame, channel, shouldPlayClickSound)
        is MillionaireFrameData -> MillionaireViewModel(frame, channel, shouldPlayClickSound)
        is DalleRioFrameData -> DalleRioFrameModel(frame, channel, drararoService, shouldPlayClickSound)
        is TypeAnswerFrameData -> TypeAnswerViewModel(frame, channel, localizationService)
        is MakeASentenceFrameData -> MakeASentenceScene(frame, channel, shouldPlayClickSound)
        is InsertWordsFrameData -> InsertWordsFrame(frame, channel, shouldPlayClickSound)
        is TypeWordsFrameData -> TypeWordsFrame(frame, channel)
        is TrueFalseFrameData -> TrueFalseFrameState(frame, channel, shouldPlayClickSound)
        is RemoveWordsFrameData -> RemoveWordsViewModel(frame, channel, shouldPlayClickSound)
        is ElneTecFrameData -> ElneTecViewModel(frame, channel, shouldPlayClickSound)
        is InsertNumbersFrameData -> InsertNumbersViewModel(frame, channel, shouldPlayClickSound)
        else -> throw NoWhenBranchMatchedException()
    }
}
