/*
 * Exposes an ItemList through the LazyItemSource interface: the count and content types come from
 * the list, keys come from the key/index map, and Item composes one entry inside its own group.
 * Equality and hashing depend only on the list.
 */
package app.ui2

import alerts.AlertContent
import content.ItemContent
import indicators.ProgressIndicator
import items.ItemRecomposeLambda
import lazylayout.KeyIndexMap
import lazylayout.LazyItemKeyIndexMap
import lazylayout.LazyItemSource
import runtime.Composer
import runtime.GroupComposer

 class LazyItemProvider(
    val itemSource: SceneBlock,
    val itemsList: ItemList,
    keyIndexMap: LazyItemKeyIndexMap
) : LazyItemSource {

    override val itemCount: Int
        get() = itemsList.itemInfo().count

    /**
     * A null from the map falls back to itemsList.defaultKey(index).
     */
    override fun getKey(index: Int): Any = keyIndexMap.getKey(index)
        ?: itemsList.defaultKey(index)
    /**
     * There is no fallback here, so the result for an unknown key is whatever the map returns.
     */
    override fun getIndex(key: Any): Int {
        return keyIndexMap.getIndex(key)
    }
    val keyIndexMap: KeyIndexMap = keyIndexMap

    override fun getContentType(index: Int) = itemsList.contentType(index)

    override fun Item(index: Int, key: Any, composer: Composer, changed: Int) {
        val groupComposer = composer as GroupComposer
        groupComposer.startGroup(1493551140)
        val wrappedBody = ProgressIndicator.wrapContent(groupComposer, 726189336, ItemContent(index, 2, this))

        val modifier = itemSource.itemState
        val content = wrappedBody

        // Bits 1 to 3 of changed move to bits 4 to 6 and the fixed bits 0xe08 are added; for
        // example, changed 0x6 gives 0x30 or 0xe08 = 0xe38.
        AlertContent.render(key, index, modifier, content, groupComposer, ((changed shl 3) and 0x70) or 0xe08)
        val scope = groupComposer.endGroup()
        // Lets the item be drawn again on its own when its group is recomposed.
        if (scope != null) {
            scope.updateBlock = ItemRecomposeLambda(this, index, key, changed, 1)
        }
    }

    override fun equals(other: Any?): Boolean {
        val itemProviderImpl = other
        if (this === itemProviderImpl) return true

        // Neither the key map nor itemSource is compared.
        if (other !is LazyItemProvider) return false

        val otherItems = other.itemsList
        return itemsList == otherItems
    }

    override fun hashCode(): Int {
        return itemsList.hashCode()
    }
}
