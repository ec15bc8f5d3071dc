/*
 * Turns an integer kind into a fixed route string at construction and serves it through
 * RouteProvider.getRoute. Kinds 1 to 20 each give their own name, distinct from each other and
 * from the default home_destination. ScreenRoutes builds its shared screens from these kinds.
 */
package app.navigation2;

public final class ScreenDestination implements RouteProvider {
	/**
	 * Assigned exactly once, on whichever switch branch runs, and never changed afterwards.
	 */
	public final String route;

	/**
	 * Example: kind 16 takes its case and gives shop_destination, and kind 4 gives
	 * settings_developer_destination.
	 */
	public ScreenDestination(final int kind) {
		// Kind 0 and any unlisted kind, including negatives and values above 20, fall to default
		// and give home_destination.
		switch (kind) {
			default: {
				this.route = "home_destination";
				return;
			}
			case 20: {
				this.route = "practice_destination";
				return;
			}
			case 19: {
				this.route = "library_destination";
				return;
			}
			case 18: {
				this.route = "subscription_screen_destination";
				return;
			}
			case 17: {
				this.route = "splash_destination";
				return;
			}
			case 16: {
				this.route = "shop_destination";
				return;
			}
			case 15: {
				this.route = "settings_personal_destination";
				return;
			}
			case 14: {
				this.route = "settings_list_screen_destination";
				return;
			}
			case 13: {
				this.route = "settings_languages_destination";
				return;
			}
			case 12: {
				this.route = "settings_faq_destination";
				return;
			}
			case 11: {
				this.route = "settings_developer_socket_actions_destination";
				return;
			}
			case 10: {
				this.route = "settings_developer_server_data_destination";
				return;
			}
			case 9: {
				this.route = "settings_developer_scenes_list_destination";
				return;
			}
			case 8: {
				this.route = "settings_developer_main_destination";
				return;
			}
			case 7: {
				this.route = "settings_developer_diagnostics_destination";
				return;
			}
			case 6: {
				this.route = "settings_developer_arcade_destination";
				return;
			}
			case 5: {
				this.route = "settings_developer_advanced_destination";
				return;
			}
			case 4: {
				this.route = "settings_developer_destination";
				return;
			}
			case 3: {
				this.route = "settings_screen_destination";
				return;
			}
			case 2: {
				this.route = "main_destination";
				return;
			}
			case 1: {
				this.route = "languages_destination";
				return;
			}
		}
	}

	/**
	 * Returns the string fixed by the constructor, so two objects of the same kind give equal
	 * strings.
	 */
	public final String getRoute() {
		return this.route;
	}
}
