package app.styles;

import app.channel.ChannelFactory;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

public final class FlowHolder {
    
    /**
     * Public and mutable, and it starts as PRESET_J.
     */
    public ChannelFactory style = PresetStyles.PRESET_J;

    // Backing flow exposed through toFlow().
    public final MutableSharedFlow flow = SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.SUSPEND);

    /**
     * Wraps the internal flow for external use.
     *
     * @return a flow backed by the internal flow.
     */
    public final SharedFlow toFlow() {
        MutableSharedFlow flow = this.flow;
        // Every call returns a new wrapper around the same backing flow.
        return FlowKt.asSharedFlow(flow);
    }
}
