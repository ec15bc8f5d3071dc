/*
 * Returns the held ChannelFactory unchanged as the style for a start button click.
 */
package app.styles

import app.channel.ChannelFactory

data class OnStartButtonClick(val currentToolbarType: ChannelFactory) : StyleProvider {
    override fun getStyle(): ChannelFactory = currentToolbarType
}
