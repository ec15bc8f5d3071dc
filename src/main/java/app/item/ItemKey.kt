package app.item

/**
 * An entry of a grouped word list: a word's own state, or a letter label (app.text2.TextValue)
 * that follows its group.
 */
abstract class ItemKey
