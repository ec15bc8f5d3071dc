package functions

/**
 * A function of three arguments, as the merged lambdas implement and call it: the plain
 * kotlin Function3 over untyped values.
 */
interface TriFunction : Function3<Any?, Any?, Any?, Any?>
