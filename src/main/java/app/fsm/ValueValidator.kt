/*
 * Checks a value against a list of predicates; the first is always an instance check against
 * valueType, and addValidator appends more.
 */
package app.fsm

class ValueValidator<T: Any>(
    val valueType: Class<T>,
) {
    val validators=ArrayList<(Any) -> Boolean>(listOf({ it: Any -> valueType.isInstance(it) }))
    /**
     * Stops at the first failing predicate, so predicates added later only ever see values of
     * valueType.
     */
    fun isValid(value: Any): Boolean {
        validators.forEach {
            val result= it(value)
            if(!result) return false
        }
        return true
    }
    fun addValidator(validator: (Any) -> Boolean){
        validators.add { validator(it) }
    }
}
