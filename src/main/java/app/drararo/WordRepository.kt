package app.drararo

/**
 * Which word list a word grid (SelbeFenViewModel) shows; ThemeVariant.LIGHT and
 * ThemeVariant.DARK are the two instances, told apart by identity.
 */
abstract class WordRepository
