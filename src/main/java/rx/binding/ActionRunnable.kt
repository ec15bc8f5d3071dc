package rx.binding

/**
 * Adapts the completion reference to an Rx Action; run() simply invokes it.
 */
class ActionRunnable(
    action: ReceiverCompletionRef
) : io.reactivex.functions.Action {
    val action: Function0<Unit> = action

    override fun run() = action.invoke()
}
