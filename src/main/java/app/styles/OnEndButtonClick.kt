/*
 * Returns the held ChannelFactory unchanged as the style for an end button click.
 */
package app.styles

import app.channel.ChannelFactory

data class OnEndButtonClick(val currentToolbarType: ChannelFactory) : StyleProvider {
    override fun getStyle(): ChannelFactory = currentToolbarType
}
