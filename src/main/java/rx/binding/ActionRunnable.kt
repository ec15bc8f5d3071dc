package rx.binding

/**
 * Adapts the completion reference to o00.a_2; run() simply invokes it.
 */
class ActionRunnable(
    action: ReceiverCompletionRef
) : o00.a_2 {
    val action: Function0<Unit> = action

    override fun run() = action.invoke()
}
