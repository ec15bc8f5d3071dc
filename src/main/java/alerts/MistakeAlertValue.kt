package alerts

import answers.GameLinkedTheory

/**
 * What the mistake alert of a practice game shows: the game's own content lives in each subclass;
 * every one carries the linked theory entries and the game description.
 */
abstract class MistakeAlertValue {
    abstract val linkedTheory: List<GameLinkedTheory>?
    abstract val gameDescription: String?

    /**
     * The theory entries the alert links to; null when the game gave none.
     */
    open fun getTheoryList(): List<GameLinkedTheory>? = linkedTheory
}
