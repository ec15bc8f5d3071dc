package app.components

/**
 * Whether this answer matches [expected] once both are normalized: surrounding spaces are ignored
 * and inner runs of spaces count as one; with [punctuationInsensitive] punctuation is dropped,
 * with [caseInsensitive] letter case is ignored. "Hello,  world!" matches "hello world" when both
 * flags are set.
 */
fun String.matchesNormalized(
    expected: String,
    caseInsensitive: Boolean,
    punctuationInsensitive: Boolean,
): Boolean = normalizeAnswer(this, punctuationInsensitive)
    .equals(normalizeAnswer(expected, punctuationInsensitive), ignoreCase = caseInsensitive)

private fun normalizeAnswer(text: String, dropPunctuation: Boolean): String {
    val kept = if (dropPunctuation) text.filter { it.isLetterOrDigit() || it.isWhitespace() } else text
    return kept.trim().split(Regex("\\s+")).filter { it.isNotEmpty() }.joinToString(" ")
}
