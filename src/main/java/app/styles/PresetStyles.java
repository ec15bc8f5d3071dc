package app.styles;

import app.channel.ChannelFactory;

/**
 * Preset [ChannelFactory] instances.
 */
public final class PresetStyles extends ChannelFactory {

    /**
     * Each preset is a separate no-argument instance. Nothing in this class tells them apart, so
     * code can distinguish presets only by reference.
     */
    public static final PresetStyles PRESET_F = new PresetStyles();
    public static final PresetStyles PRESET_G = new PresetStyles();
    public static final PresetStyles PRESET_H = new PresetStyles();
    public static final PresetStyles PRESET_I = new PresetStyles();
    public static final PresetStyles PRESET_J = new PresetStyles();
    public static final PresetStyles PRESET_K = new PresetStyles();
    public static final PresetStyles PRESET_L = new PresetStyles();
    public static final PresetStyles PRESET_M = new PresetStyles();
    public static final PresetStyles PRESET_N = new PresetStyles();
    public static final PresetStyles PRESET_O = new PresetStyles();
    public static final PresetStyles PRESET_P = new PresetStyles();
    public static final PresetStyles PRESET_Q = new PresetStyles();
    public static final PresetStyles PRESET_R = new PresetStyles();
    public static final PresetStyles PRESET_S = new PresetStyles();

    /**
     * The toolbar types that the settings screens set and test by name: the settings hub, the
     * developer hub and a screen nested under the developer hub.
     */
    public static final PresetStyles SETTINGS = new PresetStyles();
    public static final PresetStyles DEVELOPER_MAIN = new PresetStyles();
    public static final PresetStyles DEVELOPER_NESTED = new PresetStyles();

    /**
     * The toolbar types the home navigation listener sets per route: home keeps the home toolbar's
     * own type (FlowHolder's PRESET_J), the shop and profile the types their end-button collectors
     * test (PRESET_Q, PRESET_L); the routes in no graph of the app get their own.
     */
    public static final PresetStyles HOME = PRESET_J;
    public static final PresetStyles SHOP = PRESET_Q;
    public static final PresetStyles PROFILE = PRESET_L;
    public static final PresetStyles VIDEO = new PresetStyles();
    public static final PresetStyles ACHIEVEMENTS = new PresetStyles();
    public static final PresetStyles STORY = new PresetStyles();
    public static final PresetStyles LEADERBOARD = new PresetStyles();
    public static final PresetStyles QUEST = new PresetStyles();
    public static final PresetStyles CALENDAR = new PresetStyles();
    public static final PresetStyles LESSON = new PresetStyles();
    
}
