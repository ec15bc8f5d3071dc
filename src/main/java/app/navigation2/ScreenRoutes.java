package app.navigation2;

/**
 * ScreenDestination has no equals, so these constants compare by identity; compare getRoute() when
 * instances may differ.
 */
public abstract class ScreenRoutes {
	public static final ScreenDestination splashScreen;
	public static final ScreenDestination languagesScreen;
	public static final ScreenDestination homeScreen;
	public static final ScreenDestination mainScreen;
	public static final ScreenDestination shopScreen;
	public static final ScreenDestination settingsScreen;
	public static final ScreenDestination subscriptionScreen;
	public static final ScreenDestination settingsListScreen;
	public static final ScreenDestination settingsLanguagesScreen;
	public static final ScreenDestination settingsFaqScreen;
	public static final ScreenDestination settingsPersonalScreen;
	public static final ScreenDestination settingsDeveloperScreen;
	public static final ScreenDestination settingsDeveloperMainScreen;
	public static final ScreenDestination settingsDeveloperScenesListScreen;
	public static final ScreenDestination settingsDeveloperSocketActionsScreen;
	public static final ScreenDestination settingsDeveloperAdvancedScreen;
	public static final ScreenDestination settingsDeveloperServerDataScreen;
	public static final ScreenDestination settingsDeveloperArcadeScreen;
	public static final ScreenDestination settingsDeveloperDiagnosticsScreen;

	static {
		// Kinds must match ScreenDestination's switch; homeScreen's 0 reaches home_destination
		// through default, not a case.
		splashScreen = new ScreenDestination(17);
		languagesScreen = new ScreenDestination(1);
		homeScreen = new ScreenDestination(0);
		mainScreen = new ScreenDestination(2);
		shopScreen = new ScreenDestination(16);
		settingsScreen = new ScreenDestination(3);
		subscriptionScreen = new ScreenDestination(18);
		settingsListScreen = new ScreenDestination(14);
		settingsLanguagesScreen = new ScreenDestination(13);
		settingsFaqScreen = new ScreenDestination(12);
		settingsPersonalScreen = new ScreenDestination(15);
		settingsDeveloperScreen = new ScreenDestination(4);
		settingsDeveloperMainScreen = new ScreenDestination(8);
		settingsDeveloperScenesListScreen = new ScreenDestination(9);
		settingsDeveloperSocketActionsScreen = new ScreenDestination(11);
		settingsDeveloperAdvancedScreen = new ScreenDestination(5);
		settingsDeveloperServerDataScreen = new ScreenDestination(10);
		settingsDeveloperArcadeScreen = new ScreenDestination(6);
		settingsDeveloperDiagnosticsScreen = new ScreenDestination(7);
	}

}
