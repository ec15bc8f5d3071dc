/*
 * Picks an item action by kind: 0 drops, 1 marks the click sound played and speaks the text,
 * others return offsetState.
 */
package practice.drag

class ItemActionLambda(
    private val item: DraggableItemViewModel,
    private val kind: Int
) : Function0<Any?> {
    override fun invoke(): Any = when (kind) {
        0 -> {
            item.onDrop(item)
            Unit
        }
        1 -> {
            item.clickSoundPlayed.value = true
            item.drararoService.playAudioOrSpeak(null, item.text, 1.0f)
            Unit
        }
        else -> item.offsetState.value
    }
}
