package com.prinolix.ed.settings.ui.developer.diagnostics

import app.adapter.ServiceAdapter
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import game.GameType as ArcadeGameType
import pairs.DependencyPair
import app.locale.ServiceHolder
import app.reward2.SeasonsRepository
import app.arcade.network.ArcadeNetworkRepository
import diagnostics.AdventureCheck
import diagnostics.ArcadeCheck
import diagnostics.CharacterCheck
import diagnostics.DiagnosticState
import diagnostics.Idle
import diagnostics.loadLanguagesCoroutine
import diagnostics.LanguageCheck
import diagnostics.LanguagesCheck
import diagnostics.LocalisationsCheck
import diagnostics.StatusesCheck
import diagnostics.SummaryCheck
import app.characters.network.CharacterNetworkRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.localization2.LocalizationNetworkRepository
import logging.ErrorLog
import logging.LogEntryHolder
import logging.LogSeparator
import logging.NeutralLog
import logging.SuccessLog
import output.DiagnosticLogSink
import app.result.RemoteErrorResult
import app.result.RemoteSuccessResult
import result.Result
import app.shared.MultiTypeHolder
import app.database.languages.LanguageRepository

class DiagnosticsScreenViewModel(val diagnosticsRepository: ServiceHolder,
                                 private val languagesNetwork: ServiceAdapter,
                                 private val localizationNetwork: ServiceAdapter,
                                 private val charactersNetwork: ServiceHolder,
                                 private val seasonsNetwork: ServiceHolder,
                                 val deviceInfoProvider: DependencyPair,
                                 private val statusesNetwork: ServiceHolder,
                                 private val arcadeNetwork: ServiceAdapter) : ViewModel() {

    val statusState = mutableStateOf<DiagnosticState>(Idle)
    val runningState = mutableStateOf(false)
    val logSink = DiagnosticLogSink(runningState)

    val logEntries = LogEntryHolder()

    val diagnosticsJob = Job()

    init {
        // The stored languages are loaded once, when the view model is created; checks can start then.
        viewModelScope.launch {
            loadLanguagesCoroutine(this@DiagnosticsScreenViewModel)
        }
    }

    /**
     * One scene of a scenes content check: a line naming the scene, then its result entry. The
     * result is the scene id paired with the download's result (SceneListLoader).
     */
    fun logSceneResult(language: String, result: Pair<Int, Any>) {
        logEntries.entries.add(NeutralLog("Scene ${result.first} checked for language: $language"))
        logResult(result.second as Result)
    }

    companion object {
        suspend fun runDiagnostic(
            viewModel: DiagnosticsScreenViewModel,
            diagnostic: SummaryCheck,
        ) = with(viewModel) {
            // The start line, separator and finish line are added before the result entry, so the
            // result always appears after "Finished".
            val entries = logEntries.entries
            entries.add(NeutralLog("Start diagnostic for ${diagnostic.label}"))
            entries.add(LogSeparator)
            // LanguagesCheck is a single object and CharacterCheck is a type. The first goes to
            // languagesNetwork and the second to charactersNetwork.
            val result = when (diagnostic) {
                is CharacterCheck -> (charactersNetwork.delegate as CharacterNetworkRepository).getCharactersListFromVoiceSetApi()
                LanguagesCheck -> languagesNetwork.fetchAll() as Result
            }
            entries.add(NeutralLog("Finished diagnostic for ${diagnostic.label}"))
            logResult(result)
        }

        suspend fun runAllDiagnostics(
            viewModel: DiagnosticsScreenViewModel,
            diagnostic: ArcadeCheck,
        ) = with(viewModel) {
            // Every game type is checked against every language in turn. For example, 3 game types
            // and 2 languages make 6 checks, each adding a neutral line plus an error or success
            // line, so 12 entries, plus one start line per game: 15 in all.
            for (game in ArcadeGameType.values()) {
                logEntries.entries.add(NeutralLog("Start diagnostic for $game for languages: ${diagnostic.languages}"))
                for (language in diagnostic.languages) {
                    // arcadeNetwork must hold the ArcadeNetworkRepository (kind 18);
                    // otherwise the cast throws. The game id is passed as a string, as the arcade
                    // type.
                    val data = (arcadeNetwork.target as ArcadeNetworkRepository)
                        .getTypeFastData(game.id.toString(), language)
                    logEntries.entries.add(NeutralLog("Game $game checked for language: $language"))
                    when (data) {
                        is RemoteErrorResult -> {
                            logEntries.entries.add(ErrorLog("Error code: ${data.error.code} message: ${data.error.message}"))
                        }

                        is RemoteSuccessResult -> {
                            logEntries.entries.add(SuccessLog())
                        }
                    }
                }
            }
        }

        /**
         * Each language gets its own separator, start line, finish line and result. An empty
         * language list leaves only the opening line.
         */
        suspend fun DiagnosticsScreenViewModel.runLanguageDiagnostics(diagnostic: LanguageCheck) {
            logEntries.entries.add(NeutralLog("Start diagnostic for ${diagnostic.label} for languages: ${diagnostic.languages}"))
            for (language in diagnostic.languages) {
                logEntries.entries.add(LogSeparator)
                logEntries.entries.add(NeutralLog("checking ${diagnostic.label} for language id: $language"))


                // Adventure checks use seasonsNetwork and status checks use statusesNetwork.
                // Localisation checks require localizationNetwork to hold the
                // LocalizationNetworkRepository.
                val result = when (diagnostic) {
                    is AdventureCheck -> {
                        seasonsNetwork.runOn(language)
                    }
                    is LocalisationsCheck -> {
                        (localizationNetwork.target as LocalizationNetworkRepository).fetchLocalizations(language)
                    }
                    is StatusesCheck -> {
                        statusesNetwork.runOn(language)
                    }
                }
                logEntries.entries.add(NeutralLog("Finished diagnostic for ${diagnostic.label} for language $language"))
                logResult(result)
            }
        }

        /**
         * Each result adds one entry: an ErrorLog with the error code and message, or a
         * SuccessLog.
         */
        private fun DiagnosticsScreenViewModel.logResult(
            result: Result,
        ) {
            when (result) {
                is RemoteErrorResult -> {
                    logEntries.entries.add(ErrorLog("Error code: ${result.error.code} message: ${result.error.message}"))
                }

                is RemoteSuccessResult -> {
                    logEntries.entries.add(SuccessLog())
                }
            }
        }

        // The holder's kind decides which language check it wraps.
        private suspend fun ServiceHolder.runOn(language: String): Result = when (kind) {
            // Only kind 18 loads the seasons (the adventure content). Every other kind is cast to
            // the statuses' MultiTypeHolder, so a holder of any other kind with a different delegate throws.
            18 -> (delegate as SeasonsRepository).getSeasons(language)
            else -> (delegate as MultiTypeHolder).loadAllStatuses(language) as Result
        }
    }
}
