/*
 * Turns the saved navigation arguments into the chapter shown on the chapter info screen. The
 * arguments are decoded from saved state, and only a ChapterInfoRoute looks up the chapter by id
 * across every season and episode. The result goes into a Compose state that the screen reads.
 * After that, toolbar events are collected for the ViewModel's lifetime.
 */
package com.prinolix.ed.home.background.adventure.scroll.chapter

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.catalog.DefaultChapter
import app.ui4.ChapterObserver
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.serialization.json.Json
import localization.StringTable
import app.navigation2.ChapterInfoRoute
import app.navigation2.ChapterInfoScreenArgs
import app.navigation2.NavEventChannel
import app.adventure2.AdventureRepository
import app.adventure3.AdventureStateChecker
import app.styles.FlowHolder

class ChapterInfoViewModel(
    val homeNavigationManager: NavEventChannel,
    val localizationService: StringTable,
    sharedPrefsProvider: AdventureStateChecker,
    val toolbarOrchestrator: FlowHolder,
    savedStateHandle: SavedStateHandle
) : ViewModel() {
    /**
     * Starts as null. It stays null for open types other than ChapterInfoRoute, and also when no
     * DefaultChapter has the requested id.
     */
    val selectedChapter: MutableState<DefaultChapter?> = mutableStateOf(null)

    init {
        // Reflective construction needs ChapterInfoScreenArgs to have a no-argument constructor.
        // Any exception from it or from decoding is replaced by the generic one below, so the
        // ViewModel cannot be built from unreadable arguments.
        val chapterInfoScreenArgs = try {
            // an empty instance supplies the key under which the arguments are stored
            val emptyArgs = ChapterInfoScreenArgs::class.java.newInstance()
            val jsonString = savedStateHandle.get<String>(emptyArgs.argName) ?: ""
            Json.decodeFromString<ChapterInfoScreenArgs>(jsonString)
        } catch (ex: Exception) {
            throw Exception("Error, most likely you used the wrong type of argument or forgot to specify serialization! ")
        }
        when (chapterInfoScreenArgs.openType) {
            is ChapterInfoRoute -> {
                val openType = chapterInfoScreenArgs.openType as ChapterInfoRoute
                val chapterId = openType.chapterId

                // The cast throws ClassCastException if the checker's service is not an
                // AdventureRepository.
                val adventureManager =
                    sharedPrefsProvider.adventureStateService as AdventureRepository

                // Chapters are flattened in season order, then episode order, and chapters of
                // other types are dropped. For example, seasons [S1: E1 [A, Quiz], S2: E1 [B]]
                // give [A, B].
                val chapters = adventureManager.getSeasons()
                    .map { it.episodes }
                    .flatten()
                    .map { it.chapters }
                    .flatten()
                    .filterIsInstance(DefaultChapter::class.java)
                    .toMutableList()

                // When chapter ids repeat, the first one in that order wins.
                selectedChapter.value = chapters.firstOrNull { it.chapterId == chapterId }

            }

            else -> {}
        }
        // The chapter is assigned before collection starts, and viewModelScope cancels the
        // collection when the ViewModel is cleared.
        toolbarOrchestrator.toFlow().onEach(ChapterObserver(this, null))
            .launchIn(viewModelScope)

    }

}
