package answers

/**
 * One statement line of a true/false mistake alert.
 */
typealias PhasedTrueFalseAnswerResult = MistakeAlertConstructorItem
