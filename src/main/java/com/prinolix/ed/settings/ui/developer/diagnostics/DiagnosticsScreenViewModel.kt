package com.prinolix.ed.settings.ui.developer.diagnostics

import app.adapter.ServiceAdapter
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import arcade.ArcadeGameType
import com.google.android.gms.internal.measurement.DeviceInfoProvider
import app.locale.ServiceHolder
import content.LanguageContentCheck
import data.GameDataSource
import diagnostics.AdventureCheck
import diagnostics.ArcadeCheck
import diagnostics.CharacterCheck
import diagnostics.DiagnosticStatus
import diagnostics.LanguageCheck
import diagnostics.LanguagesCheck
import diagnostics.LocalisationsCheck
import diagnostics.StatusesCheck
import diagnostics.SummaryCheck
import games.GameCheck
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import localisation.LocalisationCheck
import logging.ErrorLog
import logging.LogEntryHolder
import logging.LogSeparator
import logging.NeutralLog
import logging.SuccessLog
import output.DiagnosticLogSink
import app.result.RemoteErrorResult
import app.result.RemoteSuccessResult
import result.Result
import status.LanguageStatusCheck

class DiagnosticsScreenViewModel(private val diagnosticsRepository: ServiceHolder,
                                 private val networkDiagnostics: ServiceAdapter,
                                 private val storageDiagnostics: ServiceAdapter,
                                 private val audioDiagnostics: ServiceHolder,
                                 private val videoDiagnostics: ServiceHolder,
                                 private val deviceInfoProvider: DeviceInfoProvider,
                                 private val gameDiagnostics: ServiceHolder,
                                 private val languageDiagnostics: ServiceAdapter) : ViewModel() {

    val statusState = mutableStateOf<DiagnosticStatus>(DiagnosticStatus.Idle)
    private val runningState = mutableStateOf(false)
    val logSink = DiagnosticLogSink(runningState)

    val logEntries = LogEntryHolder()

    private val diagnosticsJob = Job()

    init {
        // The log is shown once, when the view model is created.
        viewModelScope.launch {
            languageDiagnostics.showLog()
        }
    }

    companion object {
        suspend fun runDiagnostic(
            viewModel: DiagnosticsScreenViewModel,
            diagnostic: SummaryCheck,
        ) = with(viewModel) {
            // The start line, separator and finish line are added before the result entry, so the
            // result always appears after "Finished".
            val entries = logEntries.entries
            entries.add(NeutralLog("Start diagnostic for ${diagnostic.label()}"))
            entries.add(LogSeparator)
            // LanguagesCheck is a single object and CharacterCheck is a type. The first goes to
            // networkDiagnostics and the second to audioDiagnostics.
            val result = when (diagnostic) {
                is CharacterCheck -> audioDiagnostics.check()
                LanguagesCheck -> networkDiagnostics.check()
            }
            entries.add(NeutralLog("Finished diagnostic for ${diagnostic.label()}"))
            logResult(result)
        }

        suspend fun runAllDiagnostics(
            viewModel: DiagnosticsScreenViewModel,
            diagnostic: ArcadeCheck,
        ) = with(viewModel) {
            // Every game type is checked against every language in turn. For example, 3 game types
            // and 2 languages make 6 checks, each adding a neutral line plus an error or success
            // line, so 12 entries in all.
            for (game in ArcadeGameType.values()) {
                "Start diagnostic for $game for languages: ${diagnostic.languages}"
                for (language in diagnostic.languages) {
                    // languageDiagnostics.delegate must be a GameCheck whose data source is a
                    // GameDataSource; otherwise the casts throw. The game id is passed as a
                    // string.
                    val data = ((languageDiagnostics.delegate as GameCheck).repository.dataSource as GameDataSource)
                        .checkGame(language, game.id.toString())
                    logEntries.entries.add(NeutralLog("Game $game checked for language: $language"))
                    when (data) {
                        is RemoteErrorResult -> {
                            logEntries.entries.add(ErrorLog("Error code: ${data.error.errorCode()} message: ${data.error.errorMessage()}"))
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
            logEntries.entries.add(NeutralLog("Start diagnostic for ${diagnostic.label()} for languages: ${diagnostic.getLanguages()}"))
            for (language in diagnostic.getLanguages()) {
                logEntries.entries.add(LogSeparator)
                logEntries.entries.add(NeutralLog("checking ${diagnostic.label()} for language id: $language"))


                // Adventure checks use videoDiagnostics and status checks use gameDiagnostics.
                // Localisation checks require storageDiagnostics.delegate to be a
                // LocalisationCheck.
                val result = when (diagnostic) {
                    is AdventureCheck -> {
                        videoDiagnostics.runOn(language)
                    }
                    is LocalisationsCheck -> {
                        (storageDiagnostics.delegate as LocalisationCheck).repository.checkLocalisations(language)
                    }
                    is StatusesCheck -> {
                        gameDiagnostics.runOn(language)
                    }
                }
                logEntries.entries.add(NeutralLog("Finished diagnostic for ${diagnostic.label()} for language $language"))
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
                    logEntries.entries.add(ErrorLog("Error code: ${result.error.errorCode()} message: ${result.error.errorMessage()}"))
                }

                is RemoteSuccessResult -> {
                    logEntries.entries.add(SuccessLog())
                }
            }
        }

        // The holder's kind decides which language check it wraps.
        private suspend fun ServiceHolder.runOn(language: String): Result = when (kind) {
            // Only kind 18 goes to checkContent. Every other kind is cast to LanguageStatusCheck,
            // so a holder of any other kind with a different delegate throws.
            18 -> (delegate as LanguageContentCheck).repository.checkContent(language)
            else -> (delegate as LanguageStatusCheck).repository.checkStatus(language)
        }
    }
}
