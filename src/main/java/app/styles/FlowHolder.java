package app.styles;

import app.channel.ChannelFactory;

import k40.g0_2;
import k40.l0_2;

public final class FlowHolder {
    
    /**
     * Public and mutable, and it starts as PRESET_J.
     */
    public ChannelFactory style = PresetStyles.PRESET_J;

    // Backing flow exposed through toFlow().
    public final l0_2 flow = ChannelFactory.createFlow(0, 1, null, 5);

    /**
     * Wraps the internal flow for external use.
     *
     * @return a flow backed by the internal flow.
     */
    public final g0_2 toFlow() {
        l0_2 flow = this.flow;
        // Every call returns a new wrapper around the same backing flow.
        return new g0_2(flow);
    }
}
