/*
 * Event carrying a new ChannelFactory value, the same type as toolbarType.
 */
package app.toolbar

import app.channel.ChannelFactory

data class OnToolbarTypeChange(
    val newState: ChannelFactory,
) : ToolbarEvent
