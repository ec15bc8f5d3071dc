package app.remoteconfig

import app.analytics.AnalyticsReporter
import app.quiz.ui.AnrUtils
import app.remoteconfig.model.ArcadeJsonVersion
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import app.ui5.JsonProvider
import kotlinx.serialization.builtins.ListSerializer

internal class RemoteConfigService(
    val developerAnalyticsRepository: AnalyticsReporter,
) {
    val remoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

    /**
     * Returns a single default entry whenever the stored JSON is missing, malformed or cannot be
     * decoded. On failure the list is never empty.
     */
    internal fun fetchUpdatableArcades(): List<ArcadeJsonVersion> {
        return try {
            AnrUtils.jsonFrom(JsonProvider.json)
                .decodeFromString(
                    ListSerializer(ArcadeJsonVersion.serializer()),
                    remoteConfig.getValue(UPDATABLE_ARCADE_JSON_VERSIONS_KEY).asString(),
                )
        } catch (exception: Exception) {
            // Only the key is reported, not the exception or the raw value.
            developerAnalyticsRepository.reportRemoteConfigJsonError(
                UPDATABLE_ARCADE_JSON_VERSIONS_KEY,
            )
            listOf(ArcadeJsonVersion())
        }
    }

    companion object {
        private const val UPDATABLE_ARCADE_JSON_VERSIONS_KEY = "updatableArcadeJSONs"
    }
}
