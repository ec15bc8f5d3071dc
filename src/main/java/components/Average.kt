package components

/**
 * Mean of [values]; an empty list averages to 0 so that a screen without results shows 0.
 */
fun average(values: List<Float>): Float = if (values.isEmpty()) 0f else values.sum() / values.size
