package app.collections

/**
 * One element, picked at random, among those that [predicate] keeps. When it keeps none, this
 * throws NoSuchElementException.
 */
fun <T> Iterable<T>.filterSorted(predicate: (T) -> Boolean): T = filter(predicate).random()
