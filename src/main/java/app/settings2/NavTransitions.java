package app.settings2;

import androidx.navigation.compose.b_2;

public abstract class NavTransitions {
    public static final u0.b_2 settingsMainRoute;
    public static final u0.b_2 settingsLanguagesRoute;
    public static final u0.b_2 settingsFaqRoute;
    public static final u0.b_2 settingsTermsRoute;
    public static final u0.b_2 settingsPersonaRoute;
    public static final u0.b_2 developerSettingsRoute;

    static {
        // All six routes are built once, when the class loads, each from its own b_2 entry, false
        // and its own int constant.
        settingsMainRoute = new u0.b_2(b_2.W, false, -1984629330);
        settingsLanguagesRoute = new u0.b_2(b_2.X, false, 1100895653);
        settingsFaqRoute = new u0.b_2(b_2.Y, false, 1350174054);
        settingsTermsRoute = new u0.b_2(b_2.Z, false, 1599452455);
        settingsPersonaRoute = new u0.b_2(b_2.a0, false, 1848730856);
        developerSettingsRoute = new u0.b_2(b_2.b0, false, 2098009257);
    }
}
