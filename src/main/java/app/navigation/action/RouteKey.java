package app.navigation.action;

import app.navigation2.AppLoadingScreenArgs;
import app.navigation2.NavDestination;
import app.navigation2.NavigationArgs;
import app.navigation2.RouteProvider;
import app.navigation2.SceneDisplayArgs;
import unnamed.ViewStateHelpers;

public final class RouteKey implements RouteProvider {
    public final String route;

    // Route is the destination's base route followed by the JSON-encoded arguments
    public RouteKey(NavDestination destination, NavigationArgs args, int kind) {
        // Any kind other than 1 is encoded as SceneDisplayArgs; only kind 1 uses
        // AppLoadingScreenArgs.
        if (kind != 1) {
            Class<SceneDisplayArgs> argsClass = SceneDisplayArgs.class;
            u40.a_2 json = u40.b_2.d;
            String encoded = ViewStateHelpers.encodeToJson(argsClass, json.b, json, args);
            // For example, baseRoute "scene" and encoded text E give the route "scene/E".
            this.route = destination.baseRoute + "/" + encoded;
            return;
        }
        Class<AppLoadingScreenArgs> argsClass = AppLoadingScreenArgs.class;
        u40.a_2 json = u40.b_2.d;
        String encoded = ViewStateHelpers.encodeToJson(argsClass, json.b, json, args);
        this.route = destination.baseRoute + "/" + encoded;
    }

    @Override
    public String getRoute() {
        // The route is fixed when the object is constructed and never recomputed.
        return this.route;
    }
}
