/*
 * Holds a value string together with its linked theory entries.
 */
package game.content

import answers.GameLinkedTheory

data class InsertSymbolGameItem(val value: String, val linkedTheory: List<GameLinkedTheory>)
