package image.sylerel

/**
 * An event sent from an image word theory frame to the view model that collects its flow, e.g. a
 * request to add the word to or remove it from the personal words.
 */
sealed class BuildSceneFramesContinuation
