package app.arcade.state

import app.typefast.TypeFastViewModel
import arcade2.ArcadeData
import com.prinolix.ed.arcade.ArcadeBaseFrameViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The coroutine ArcadeEventHandler launches for a loaded Type Fast game: it builds the game's
 * view model from the frame's dependencies and puts it on the frame (errorState holds the running
 * game, as mode 0 does with the find-words model). The third argument is the completion the
 * launch hands in, unused here.
 */
class StartGameLambda(
    private val model: ArcadeBaseFrameViewModel,
    private val arcadeData: ArcadeData,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? {
        model.errorState.value = TypeFastViewModel(
            model.localizationService,
            model.arcadeRepository,
            model.arcadeHandler,
            model.navigationManager,
            model.appForegroundService,
            model.analyticsService,
            model.arcadeEventList,
            model.arcadeControl,
            model.arcadeProgress,
            model.homeContentOrchestrator,
            arcadeData,
            model.arcadeStore,
            model.arcadeSettings,
            model.arcadeFlow,
        )
        return Unit
    }
}
