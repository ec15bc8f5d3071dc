/*
 * Checks a language record received from the network and stores it in the local database,
 * downloading its icon first when it can. saveLanguage rejects records that lack required text,
 * and stores records that have no icon URL without an icon path. Otherwise it downloads the icon
 * and stores the local path it gets back. Each write goes through the insertLanguage extension,
 * which builds a LanguageModelDb and upserts it.
 */
package app.language2

import app.analytics.AnalyticsReporter
import app.icon.FileDownloader
import app.preferences2.AppSharedPreferencesRepository
import app.database.languages.LanguageRepository
import app.locale.RemoteConfigSync
import app.result.IncompleteRemoteDataError
import app.result.RemoteErrorResult
import app.result.RemoteSuccessResult
import app.result.Result
import app.telemetry.AnalyticsEvent
import app.telemetry.AnalyticsParam
import language.LanguageNetwork
import app.languages.LanguagesNetworkRepository
import com.prinolix.ed.database.languages.model.LanguageModelDb
import kotlinx.serialization.encodeToString
import serialization.provideDefaultDispatcher
import unnamed.ViewStateHelpers.concat2

/**
 * Saves a language received from the network into the local database,
 * downloading its icon first when one is available.
 *
 * @property languagesNetworkRepository Remote catalog source for language metadata
 * @property languagesDatabaseRepository Cache repository for language records
 * @property iconRepository Downloader for language icon assets
 * @property appSharedPreferencesRepository Local user settings storage
 * @property developerAnalyticsRepository Analytics sink for developer events
 */
class LanguageSaver(
	val languagesNetworkRepository: LanguagesNetworkRepository,
	private val languagesDatabaseRepository: LanguageRepository,
	private val iconRepository: FileDownloader,
	val appSharedPreferencesRepository: AppSharedPreferencesRepository,
	val localeRepository: RemoteConfigSync,
	private val developerAnalyticsRepository: AnalyticsReporter,
) {
	suspend fun saveLanguage(languageNetwork: LanguageNetwork): Result {
		// If any of these four fields is null, nothing is written. The whole item is serialized to
		// JSON for the analytics event, and an IncompleteRemoteDataError is returned.
		if (languageNetwork.languageId == null || languageNetwork.localisedName == null ||
			languageNetwork.myLanguageText == null || languageNetwork.selectButtonText == null
		) {
			val languageNetworkString = provideDefaultDispatcher().encodeToString(languageNetwork)
			developerAnalyticsRepository.analytics.trackEvent(
				AnalyticsEvent.onUncompleteLanguageItemData,
				AnalyticsParam.languageItemJson to languageNetworkString
			)
			return RemoteErrorResult(
				IncompleteRemoteDataError()
			)
		}

		// A missing icon URL still stores the record, with a null icon path. It also reports an
		// analytics event and returns an error result.
		if (languageNetwork.iconUrl == null) {
			languageNetwork.insertLanguage(null)
			developerAnalyticsRepository.analytics.trackEvent(
				AnalyticsEvent.onMissionLanguageIcon,
				AnalyticsParam.languageId to (languageNetwork.languageId ?: "null bleat")
			)
			return RemoteErrorResult(
				IncompleteRemoteDataError(
					what = "language saved without icon",
				)
			)
		}

		// The file name is built by passing the language id to concat2 twice. fileIdentity is the
		// icon's fileVersion as text.
		val result = iconRepository.downloadFile(
			fileUrl = languageNetwork.iconUrl.fileUrl,
			fileName = concat2(
				languageNetwork.languageId,
				languageNetwork.languageId
			),
			fileExtension = ".png",
			fileIdentity = languageNetwork.iconUrl.fileVersion.toString(),
		)
		if (result is RemoteSuccessResult) {
			// On success, data is cast to String and stored as the record's iconFilePath.
			val path = result.data as String
			languageNetwork.insertLanguage(path)
			return RemoteSuccessResult(true)
		} else {
			// A failed download still stores the record without an icon path. It returns a success
			// result holding false rather than an error.
			languageNetwork.insertLanguage(null)
			return RemoteSuccessResult(false)
		}
	}

	suspend fun LanguageNetwork.insertLanguage(localIconUrl: String?) {
		// Null fields fall back to empty strings or false. From saveLanguage, only
		// isDisplayedToUsers and iconUrl can still be null at this point.
		val languageModelDb = LanguageModelDb(
			languageId = languageId ?: "",
			selectButtonText = selectButtonText ?: "",
			isDisplayedToUsers = isDisplayedToUsers ?: false,
			localisedName = localisedName ?: "",
			myLanguageText = myLanguageText ?: "",
			iconUrl = iconUrl?.fileUrl ?: "",
			iconFilePath = localIconUrl,
		)
		languagesDatabaseRepository.upsertLanguage(languageModelDb.toLanguageDb())
	}
}
