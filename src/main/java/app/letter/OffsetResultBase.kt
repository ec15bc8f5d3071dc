package app.letter

/**
 * Where a letter option is to be drawn: at an offset ([OffsetResult]) or nowhere yet
 * ([EmptyOffsetResult.EMPTY]).
 */
abstract class OffsetResultBase
