/*
 * Pairs a display text with the theory entries linked to it.
 */
package game.content

import answers.GameLinkedTheory

data class DalleRioGameItem(val text: String, val gameLinkedTheory: List<GameLinkedTheory>)
