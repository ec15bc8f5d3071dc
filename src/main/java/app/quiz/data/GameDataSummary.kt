/*
 * Builds one Annotation2 per map entry from the entry's key and its item's value.
 */
package app.quiz.data

import game.content.InsertNumbersGameItem
import scene.annotation.Annotation2

class GameDataSummary(
    val gameData: Map<Int, InsertNumbersGameItem>
) {
    val choices: List<Annotation2> = gameData.entries.map { Annotation2(it.key, it.value.value) }
}
