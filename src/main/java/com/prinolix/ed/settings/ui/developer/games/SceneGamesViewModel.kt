/*
 * Loads one scene's practice packs and flattens them into a display list of pack headers,
 * frame-type headers and per-frame rows for a Compose screen. The scene id comes from serialized
 * navigation arguments in the saved state. A coroutine then loads the scene content, stores its
 * packs and calls refresh. refresh rebuilds items from the stored packs and applies searchQuery,
 * so items change only when refresh runs.
 */
package com.prinolix.ed.settings.ui.developer.games

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import answers.AnswerListProvider
import answers.AudioPracticeBundle
import answers.DefaultPracticeBundle
import answers.TextPracticeBundle
import answers.VideoPracticeBundle
import app.async.SceneContentLoader
import app.game.item.GameTypeItemViewModel
import app.game.item.SceneGameBundleItemViewModel
import app.game.item.SceneGameItemViewModel
import com.prinolix.ed.domain.model.scene.frame.BasePracticeFrame
import app.navigation2.NavEventChannel
import app.navigation2.SceneByIdRoute
import app.navigation2.SettingsDeveloperSceneGamesArgs
import games.ui.GamesScreenLambda
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json

/** ViewModel for the dev settings scene games screen. */
class SceneGamesViewModel(
    private val dependency: SceneContentLoader,
    val homeNavigationManager: NavEventChannel,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    /**
     * Holds bundle headers, type headers and game rows in that nesting order, and stays empty
     * until loading finishes.
     */
    val items: MutableState<List<Any>> = mutableStateOf(emptyList())
    val searchQuery = mutableStateOf("")
    val sceneId: Int

    private var packs: List<AnswerListProvider> = emptyList()

    init {
        // The args are a JSON string stored under the arg name of a reflectively created args
        // instance, so SettingsDeveloperSceneGamesArgs needs a no-argument constructor; any
        // failure here is rethrown as a generic Exception.
        val navArgs = try {
            val instance = SettingsDeveloperSceneGamesArgs::class.java.newInstance()
            Json.decodeFromString<SettingsDeveloperSceneGamesArgs>(
                savedStateHandle.get<String>(instance.argName).orEmpty(),
            )
        } catch (e: Exception) {
            throw Exception("Error, most likely you used the wrong type of argument or forgot to specify serialization! ")
        }
        // The cast is outside the try, so an open type other than SceneByIdRoute throws
        // ClassCastException.
        sceneId = (navArgs.openType as SceneByIdRoute).sceneId

        viewModelScope.launch {
            // Null content throws NullPointerException inside the coroutine, and a scene without
            // practice leaves packs and items empty.
            val sceneAdventures = dependency.loadSceneContent(sceneId)!!
            packs = sceneAdventures.practice.orEmpty()
            refresh()
        }
    }

    fun refresh() {
        // A first pack that is an AudioPracticeBundle yields the header "Pack 1 Audio", followed
        // by its type groups; pack types other than the four listed throw.
        val newItems = packs.flatMapIndexed { index, it ->
            val l = mutableListOf<Any>()
            l += SceneGameBundleItemViewModel(
                when (it) {
                    is AudioPracticeBundle -> "Pack ${index + 1} Audio"
                    is DefaultPracticeBundle -> "Pack ${index + 1} Default"
                    is VideoPracticeBundle -> "Pack ${index + 1} Video"
                    is TextPracticeBundle -> "Pack ${index + 1} Long Text"
                    else -> throw NoWhenBranchMatchedException()
                },
            )
            // Group the pack's frames by their concrete frame type
            for (kc in BasePracticeFrame::class.sealedSubclasses) {
                val filtered = it.items.filterIsInstance(kc.java)
                if (filtered.isEmpty()) continue
                l += GameTypeItemViewModel(kc.java.simpleName)
                l.addAll(filtered.map { game ->
                    SceneGameItemViewModel(
                        gameData = game,
                        // A tap opens the game by its id (GamesScreenLambda's id kind).
                        onClickAction = GamesScreenLambda(this, 1),
                    )
                })
            }
            l
        }

        // With a query, headers are dropped and only rows whose id contains it as text remain, so
        // "12" keeps ids 12, 112 and 120.
        val filteredItems = if (searchQuery.value.isNotEmpty()) {
            newItems.filterIsInstance<SceneGameItemViewModel>().filter {
                it.gameData.id.toString().contains(searchQuery.value)
            }
        } else {
            newItems
        }
        items.value = filteredItems
    }

    private fun viewResponses(model: SceneGameItemViewModel) {
    }
}
