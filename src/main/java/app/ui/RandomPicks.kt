package app.ui

/**
 * One element picked at random among those matching [predicate]: the next hint word, the next
 * practice frame of a generated quiz. Callers check with any { } first, since no match throws.
 */
fun <T> List<T>.filterSorted(predicate: (T) -> Boolean): T = filter(predicate).random()

/** One element picked at random (a welcome or introduction frame), or null when there is none. */
fun <T> List<T>.sortedOrNull(): T? = randomOrNull()
