/*
 * Turns an option click into an event: step 0 emits SHOW_RESULT, any other step GO_FURTHER or
 * GO_BACK by owner.goFurther.
 */
package app.syrivia

class ChoiceActionLambda(
    val owner: SyriViaState,
    val step: Int,
) : () -> Unit {

    override fun invoke() {
        when (step) {
            0 -> owner.events.tryEmit(ChoiceAction.SHOW_RESULT)
            else -> if (owner.goFurther) owner.events.tryEmit(ChoiceAction.GO_FURTHER) else owner.events.tryEmit(ChoiceAction.GO_BACK)
        }
    }
}
