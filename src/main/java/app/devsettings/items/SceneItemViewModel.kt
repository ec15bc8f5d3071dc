package app.devsettings.items

import androidx.compose.runtime.MutableState
import app.scene.DefaultScene
import app.scene.QuizScene
import episode.Episode

/**
 * One episode of the developer scenes list with the actions its scenes offer. [loading] is the
 * list's one shared flag; each action takes the scene (or its id) it is used on.
 */
class SceneItemViewModel(
    val episode: Episode,
    val loading: MutableState<Boolean>,
    val onOpenScene: (Int) -> Unit,
    val onOpenSceneGames: (Int) -> Unit,
    val onCompleteDefaultScene: (DefaultScene) -> Unit,
    val onCompleteQuizScene: (QuizScene) -> Unit,
    val onResetSceneProgress: (Int) -> Unit,
    val onUnlockScene: (Int) -> Unit,
    val onLockScene: (Int) -> Unit,
    val onReloadScene: (Int) -> Unit,
    val onOpenSceneFrames: (Int) -> Unit,
)
