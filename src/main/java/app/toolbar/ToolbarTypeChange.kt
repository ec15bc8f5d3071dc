package app.toolbar

import q6.ChannelFactory

/**
 * The toolbar type decides whether profile clicks report as unavailable.
 */
data class OnToolbarTypeChange(
    val newState: ChannelFactory,
) : ToolbarEvent
