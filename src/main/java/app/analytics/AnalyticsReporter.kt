/*
 * Turns each failure case into a single trackEvent call on the wrapped AnalyticsTracker, made of a
 * fixed event constant and a set of named parameters. Int, Long and Boolean arguments are sent as
 * strings through toString, while nullable String arguments go through unchanged, so the tracker
 * can receive pairs with null values. The class keeps no state besides the tracker, so its methods
 * are independent and can be called in any order.
 */
package app.analytics

import app.telemetry.AnalyticsEvent
import app.telemetry.AnalyticsParam
import app.telemetry.AnalyticsTracker

class AnalyticsReporter(
    val analytics: AnalyticsTracker
) {

    /**
     * gameId is always "find_word" here, whatever the caller. hasWon arrives as "true" or "false",
     * and timeStamp as its decimal digits, so 42 becomes "42".
     */
    fun reportArcadeCompleteNetworkError(hasWon: Boolean, timeStamp: Long, errorCode: Int) {
        analytics.trackEvent(
            AnalyticsEvent.onArcadeCompleteNetworkError,
            Pair(AnalyticsParam.gameId, "find_word"),
            Pair(AnalyticsParam.hasWon, hasWon.toString()),
            Pair(AnalyticsParam.timeStamp, timeStamp.toString()),
            Pair(AnalyticsParam.errorCode, errorCode.toString())
        )
    }

    /**
     * progressData is rendered with List.toString, so a list holding 1 and 2 arrives as "[1, 2]".
     * A null userId is passed on as null.
     */
    fun reportBrokenUserProgress(userId: String?, progressData: List<*>) {
        analytics.trackEvent(
            AnalyticsEvent.onBrokenUserProgress,
            Pair(AnalyticsParam.progressData, progressData.toString()),
            Pair(AnalyticsParam.userId, userId)
        )
    }

    /**
     * The error code is sent as its decimal text, so -1 becomes "-1".
     */
    fun reportClaimDailyRewardError(errorCode: Int, errorMessage: String) {
        analytics.trackEvent(
            AnalyticsEvent.onClaimDailyRewardError,
            Pair(AnalyticsParam.errorCode, errorCode.toString()),
            Pair(AnalyticsParam.errorMessage, errorMessage)
        )
    }

    /**
     * sceneId is stringified, and completedPart may be null.
     */
    fun reportCompletionMissingSceneData(sceneId: Int, completedPart: String?) {
        analytics.trackEvent(
            AnalyticsEvent.onCompletionMissingSceneDataForProgress,
            Pair(AnalyticsParam.sceneId, sceneId.toString()),
            Pair(AnalyticsParam.completedPart, completedPart)
        )
    }

    /**
     * Both ids are sent as decimal strings, with gameType first.
     */
    fun reportGameFrameNotFound(gameType: Int, frameId: Int) {
        analytics.trackEvent(
            AnalyticsEvent.onGameFrameNotFoundInGameData,
            Pair(AnalyticsParam.gameType, gameType.toString()),
            Pair(AnalyticsParam.frameId, frameId.toString())
        )
    }

    /**
     * fileUrl comes first, and the pairs reach the tracker in the order they are written.
     */
    fun reportMediaFileDownloadError(errorCode: Int, fileUrl: String, errorMessage: String) {
        analytics.trackEvent(
            AnalyticsEvent.onMediaFileDownloadError,
            Pair(AnalyticsParam.fileUrl, fileUrl),
            Pair(AnalyticsParam.errorCode, errorCode.toString()),
            Pair(AnalyticsParam.errorMessage, errorMessage)
        )
    }

    /** A downloaded file could not be written to app storage (FileDownloader). */
    fun logInternalFileSaveError(fileUrl: String, fileName: String, errorMessage: String) {
        // All three values are strings already, so they pass through without conversion.
        analytics.trackEvent(
            AnalyticsEvent.onInternalFileSaveError,
            Pair(AnalyticsParam.fileUrl, fileUrl),
            Pair(AnalyticsParam.fileName, fileName),
            Pair(AnalyticsParam.errorMessage, errorMessage)
        )
    }

    /**
     * The only parameter sent with this event is the message.
     */
    fun reportMicrosoftRecognitionError(errorMessage: String) {
        analytics.trackEvent(
            AnalyticsEvent.onMicrosoftRecognitionError,
            Pair(AnalyticsParam.errorMessage, errorMessage)
        )
    }

    /**
     * chapterId 7 is sent as "7".
     */
    fun reportNullChapterScenes(chapterId: Int) {
        analytics.trackEvent(
            AnalyticsEvent.onNullChapterScenes,
            Pair(AnalyticsParam.chapterId, chapterId.toString())
        )
    }

    /** Remote config could not be fetched or activated; the message is the failure's own. */
    fun onRemoteConfigInitError(errorMessage: String) {
        // Only the message is attached.
        analytics.trackEvent(
            AnalyticsEvent.onRemoteConfigInitError,
            Pair(AnalyticsParam.errorMessage, errorMessage)
        )
    }

    /**
     * A null key is sent as null.
     */
    fun reportRemoteConfigJsonError(key: String?) {
        analytics.trackEvent(
            AnalyticsEvent.onRemoteConfigJsonError,
            Pair(AnalyticsParam.key, key)
        )
    }

    /**
     * A null fieldName is sent as null.
     */
    fun reportSocketDataMissingField(fieldName: String?) {
        analytics.trackEvent(
            AnalyticsEvent.onSocketDataMissingField,
            Pair(AnalyticsParam.fieldName, fieldName)
        )
    }

    /**
     * The code and message are paired in the same way as the daily reward error.
     */
    fun reportVipPurchaseNetworkError(errorCode: Int, errorMessage: String) {
        analytics.trackEvent(
            AnalyticsEvent.onVipPurchaseNetworkError,
            Pair(AnalyticsParam.errorCode, errorCode.toString()),
            Pair(AnalyticsParam.errorMessage, errorMessage)
        )
    }

    /** A dialogue line of the scene has no audio file. */
    fun logOnLineMediaFileMissing(sceneId: Int, frameId: Int) {
        // The event carries only the two ids, sent as decimal strings.
        analytics.trackEvent(
            AnalyticsEvent.onLineMediaFileMissing,
            Pair(AnalyticsParam.sceneId, sceneId.toString()),
            Pair(AnalyticsParam.frameId, frameId.toString())
        )
    }

    /** The audio file of a dialogue line could not be played. */
    fun logOnLineMediaFilePlayError(sceneId: Int, frameId: Int, errorMessage: String) {
        // Same ids as the missing-file event, plus the playback error text.
        analytics.trackEvent(
            AnalyticsEvent.onLineMediaFilePlayError,
            Pair(AnalyticsParam.sceneId, sceneId.toString()),
            Pair(AnalyticsParam.frameId, frameId.toString()),
            Pair(AnalyticsParam.errorMessage, errorMessage)
        )
    }

    /**
     * fileName may be null, while both ids are stringified.
     */
    fun reportWrongAudioFileId(sceneId: Int, frameId: Int, fileName: String?) {
        analytics.trackEvent(
            AnalyticsEvent.onWrongAudioFileId,
            Pair(AnalyticsParam.sceneId, sceneId.toString()),
            Pair(AnalyticsParam.frameId, frameId.toString()),
            Pair(AnalyticsParam.fileName, fileName)
        )
    }

    /**
     * The signed-in user came without a OneSignal id or hash, so no external id was set.
     */
    fun onMissingOneSignalData() {
        // The event name alone is sent, with no parameters.
        analytics.trackEvent(AnalyticsEvent.onMissingOneSignalData)
    }

    /** A scene content group could not be downloaded; sceneId is the requested group's id. */
    fun logSceneContentDownloadError(sceneId: Int, errorCode: Int, errorMessage: String?) {
        // The message may be null and is sent as is.
        analytics.trackEvent(
            AnalyticsEvent.onSceneContentDownloadError,
            Pair(AnalyticsParam.sceneId, sceneId.toString()),
            Pair(AnalyticsParam.errorCode, errorCode.toString()),
            Pair(AnalyticsParam.errorMessage, errorMessage)
        )
    }

    /**
     * The code is stringified, and the nullable message is passed unchanged.
     */
    fun logServerRewardFromAdsRequestError(errorCode: Int, errorMessage: String?) {
        analytics.trackEvent(
            AnalyticsEvent.onServerRewardFromAdsRequestError,
            Pair(AnalyticsParam.errorCode, errorCode.toString()),
            Pair(AnalyticsParam.errorMessage, errorMessage)
        )
    }
}
