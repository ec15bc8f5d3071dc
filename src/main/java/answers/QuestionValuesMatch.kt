package answers

/**
 * One row of a mistake alert for number games: the player's entry and the expected value.
 */
typealias QuestionValuesMatch = Pair<MistakeAlertConstructorItem, MistakeAlertConstructorItem>
