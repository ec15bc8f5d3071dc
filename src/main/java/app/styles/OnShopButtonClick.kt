/*
 * Returns the held ChannelFactory unchanged as the style for a shop button click.
 */
package app.styles

import app.channel.ChannelFactory

data class OnShopButtonClick(val currentToolbarType: ChannelFactory) : StyleProvider {
    override fun getStyle(): ChannelFactory = currentToolbarType
}
