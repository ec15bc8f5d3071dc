package app.styles

import toolbar.ChannelFactory

/**
 * Returns the toolbar type it was built with; equality compares only that value.
 */
data class OnShopButtonClick(val currentToolbarType: ChannelFactory) : StyleProvider {
    override fun getStyle(): ChannelFactory = currentToolbarType
}
