/*
 * Creates the app's shared screen destinations once, in the static initializer, from
 * ScreenDestination kinds. Many fields are aliases for an existing object rather than new
 * destinations: homeStart, home and LessonNavMap are mainScreen, settings is settingsScreen, and
 * the six numbered developer fields reuse developer screens. arcadeScreen is the only RouteKey
 * among ScreenDestinations and is typed only as RouteProvider. homeScreen, with kind 0, routes to
 * home_destination, while home routes to main_destination.
 */
package app.navigation2;

import app.navigation.action.RouteKey;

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
	/**
	 * The developer screens use kind 4 for this one and kinds 5 to 11 for the other seven.
	 */
	public static final ScreenDestination settingsDeveloperScreen;
	public static final ScreenDestination settingsDeveloperMainScreen;
	public static final ScreenDestination settingsDeveloperScenesListScreen;
	public static final ScreenDestination settingsDeveloperSocketActionsScreen;
	public static final ScreenDestination settingsDeveloperAdvancedScreen;
	public static final ScreenDestination settingsDeveloperServerDataScreen;
	public static final ScreenDestination settingsDeveloperArcadeScreen;
	public static final ScreenDestination settingsDeveloperDiagnosticsScreen;
	// The nested home graph: it opens on the adventure map (main_destination), which is also where
	// a finished lesson returns (LessonNavMap); its settings tab is the settings screen.
	public static final ScreenDestination homeStart;
	public static final ScreenDestination home;
	public static final ScreenDestination LessonNavMap;
	public static final ScreenDestination library;
	public static final ScreenDestination practice;
	public static final ScreenDestination settings;
	// The arcade screen opened with its default arguments.
	public static final RouteProvider arcadeScreen;
	// The developer graph names its screens by position, in the order of the developer list above.
	public static final ScreenDestination settingsDeveloperSecondScreen;
	public static final ScreenDestination settingsDeveloperThirdScreen;
	public static final ScreenDestination settingsDeveloperFourthScreen;
	public static final ScreenDestination settingsDeveloperFifthScreen;
	public static final ScreenDestination settingsDeveloperSixthScreen;
	public static final ScreenDestination settingsDeveloperSeventhScreen;

	static {
		// Each kind picks its route in ScreenDestination's switch; for example, 17 gives
		// splash_destination and 18 gives subscription_screen_destination.
		splashScreen = new ScreenDestination(17);
		languagesScreen = new ScreenDestination(1);
		// Kind 0 takes the switch default, which gives home_destination.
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
		// Aliases must stay below the fields they copy, because reading a static final before its
		// assignment is a Java compile error.
		homeStart = mainScreen;
		home = mainScreen;
		LessonNavMap = mainScreen;
		// library and practice are new objects with kinds 19 and 20, not copies of earlier fields.
		library = new ScreenDestination(19);
		practice = new ScreenDestination(20);
		settings = settingsScreen;
		// Built once, so every reader shares this RouteKey and its single default
		// ArcadeScreenArgs.
		arcadeScreen = new RouteKey(ArcadeScreenDestination.INSTANCE, new ArcadeScreenArgs(), 0);
		// The second field maps to the scenes list (kind 9), then come socket actions (11),
		// advanced (5), server data (10), arcade (6) and diagnostics (7).
		settingsDeveloperSecondScreen = settingsDeveloperScenesListScreen;
		settingsDeveloperThirdScreen = settingsDeveloperSocketActionsScreen;
		settingsDeveloperFourthScreen = settingsDeveloperAdvancedScreen;
		settingsDeveloperFifthScreen = settingsDeveloperServerDataScreen;
		settingsDeveloperSixthScreen = settingsDeveloperArcadeScreen;
		settingsDeveloperSeventhScreen = settingsDeveloperDiagnosticsScreen;
	}

}
