package mappers

import answers.GameLinkedTheory
import app.adventure.db.DalleRioGameItemDb
import game.content.DalleRioGameItem
import gamedb.GameLinkedTheoryDb

/** A stored linked theory as the games show it: the same type, id and title. */
fun GameLinkedTheoryDb.toOlModel(): GameLinkedTheory = GameLinkedTheory(type, id, theoryTitle)

/** One side of a stored link-words pair as the game shows it, with its linked theory. */
fun DalleRioGameItemDb.toDisplayModel(): DalleRioGameItem =
    DalleRioGameItem(text, linkedTheory.map { it.toOlModel() })
