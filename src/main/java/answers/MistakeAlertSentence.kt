package answers

/**
 * One line of a mistake alert: its words in order, each with its color.
 */
typealias MistakeAlertSentence = List<MistakeAlertConstructorItem>
