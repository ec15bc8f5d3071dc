package app.recording

/**
 * One step of recording and evaluating a spoken line: volume while recording, the recognised
 * text while evaluating, then the finished result or an error.
 */
interface PronunciationOutcome
