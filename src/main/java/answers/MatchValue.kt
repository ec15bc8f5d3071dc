package answers

/**
 * One table row of a mistake alert: the left item and the item the player matched to it.
 */
typealias MatchValue = Pair<MistakeAlertConstructorItem, MistakeAlertConstructorItem>
