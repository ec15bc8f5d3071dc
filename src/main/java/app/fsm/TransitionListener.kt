package app.fsm

/** Called with the result of every step of the machine, valid or not. */
fun interface TransitionListener<out S : Any, out E : Any> {
    operator fun invoke(result: StateResult)
}
