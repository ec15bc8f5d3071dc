package theory4

/**
 * A grammar frame's content entries are the theory constructor items (icon, sentence, table,
 * example), which NorreBexFrameModel maps one by one.
 */
typealias TheoryContentItem = app.theory4.ConstructorItem
