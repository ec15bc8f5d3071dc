package workbook

/**
 * A workbook theory holds the same content entries as a grammar theory frame.
 */
typealias ContentItem = app.theory4.ConstructorItem
