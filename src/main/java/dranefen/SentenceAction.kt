package dranefen

/**
 * An action sent from the sentence pages to their view model.
 */
sealed class SentenceAction
