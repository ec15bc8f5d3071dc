package elvazo.vocab

/**
 * An action sent from the theory screen's word and sentence views to its view model:
 * speak a word or sentence, or add a word to or remove it from the personal words.
 */
sealed class SyleRelAction
