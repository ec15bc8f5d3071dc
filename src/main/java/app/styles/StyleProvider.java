/*
 * Contract for anything that reports its current ChannelFactory style.
 */
package app.styles;

import app.channel.ChannelFactory;

public interface StyleProvider {
    ChannelFactory getStyle();
}
