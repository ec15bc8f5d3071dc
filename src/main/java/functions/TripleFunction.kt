package functions

/**
 * A function of three untyped arguments whose body is named [call]; invoking it as a Function3 runs
 * the same body.
 */
interface TripleFunction : Function3<Any?, Any?, Any?, Any?> {
    fun call(p1: Any?, p2: Any?, p3: Any?): Any?

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = call(p1, p2, p3)
}
