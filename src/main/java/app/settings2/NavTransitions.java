/*
 * Holds six ComposableLambda objects for the settings screens and developer settings, each
 * wrapping route content taken from ComposableRouteLambdaKt. They are built once in the static
 * initializer, so every reader of a field gets the same shared instance.
 */
package app.settings2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.navigation.compose.ComposableRouteLambdaKt;

public abstract class NavTransitions {
    /**
     * These fields are assigned only in the static block. Class initialization completes before
     * other classes can read them, so ordinary readers never see them unset.
     */
    public static final ComposableLambda settingsMainRoute;
    public static final ComposableLambda settingsLanguagesRoute;
    public static final ComposableLambda settingsFaqRoute;
    public static final ComposableLambda settingsTermsRoute;
    public static final ComposableLambda settingsPersonaRoute;
    public static final ComposableLambda developerSettingsRoute;

    static {
        // All six routes are built once, when the class loads, each from its own route content, false
        // and its own int constant.
        settingsMainRoute = ComposableLambdaKt.composableLambdaInstance(-1984629330, false, ComposableRouteLambdaKt.getSettingsMainRoute());
        settingsLanguagesRoute = ComposableLambdaKt.composableLambdaInstance(1100895653, false, ComposableRouteLambdaKt.getSettingsLanguagesRoute());
        settingsFaqRoute = ComposableLambdaKt.composableLambdaInstance(1350174054, false, ComposableRouteLambdaKt.getSettingsFaqRoute());
        settingsTermsRoute = ComposableLambdaKt.composableLambdaInstance(1599452455, false, ComposableRouteLambdaKt.getSettingsTermsRoute());
        settingsPersonaRoute = ComposableLambdaKt.composableLambdaInstance(1848730856, false, ComposableRouteLambdaKt.getSettingsPersonaRoute());
        developerSettingsRoute = ComposableLambdaKt.composableLambdaInstance(2098009257, false, ComposableRouteLambdaKt.getDeveloperSettingsRoute());
    }
}
