package app.media2

/**
 * Microphone recorder handed to the recording dependencies; RecordAndEvaluate uses its
 * MediaRecorderHolder implementation.
 */
interface AudioRecordService
