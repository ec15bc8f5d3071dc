package app.telemetry

/** Property keys of an [AnalyticsEvent]; App Center receives each under its enum name. */
enum class AnalyticsParam {
    actionValue,
    arcadeType,
    chapterId,
    chapterType,
    characterId,
    completedPart,
    errorCode,
    errorMessage,
    fieldName,
    fileName,
    fileUrl,
    frameId,
    gameId,
    gameType,
    hasWon,
    isGameTask,
    key,
    languageId,
    languageItemJson,
    productId,
    progressData,
    sceneId,
    seasonId,
    timeStamp,
    userId,
    wordId
}
