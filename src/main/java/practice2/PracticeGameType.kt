package practice2

/**
 * A stored practice frame keeps its game as the same kind the scene builder branches on.
 */
typealias PracticeGameType = practiceframe.PracticeGameKind
