package holder

/**
 * Common type of the items a screen hands to its actions; each user casts it to the handler or
 * description it needs.
 */
interface ActionHolder
