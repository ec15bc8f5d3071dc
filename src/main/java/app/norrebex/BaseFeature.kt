package app.norrebex

/**
 * One content holder of a grammar (NorreBex) frame: an icon, a sentence, a table or an example.
 */
abstract class BaseFeature
