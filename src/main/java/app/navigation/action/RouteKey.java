package app.navigation.action;

import app.navigation2.AppLoadingScreenArgs;
import app.navigation2.NavDestination;
import app.navigation2.NavigationArgs;
import app.navigation2.RouteProvider;
import kotlinx.serialization.SerializersKt;
import kotlinx.serialization.json.Json;

public final class RouteKey implements RouteProvider {
    public final String route;

    // Route is the destination's base route followed by the JSON-encoded arguments
    public RouteKey(NavDestination destination, NavigationArgs args, int kind) {
        // Kind 1 is encoded as AppLoadingScreenArgs; any other kind with the arguments' own class.
        if (kind != 1) {
            Json json = Json.Default;
            // Each arguments class is encoded with its own serializer, the one its view model
            // decodes with.
            String encoded = json.encodeToString(SerializersKt.serializer(args.getClass()), args);
            // For example, baseRoute "scene" and encoded text E give the route "scene/E".
            this.route = destination.getBaseRoute() + "/" + encoded;
            return;
        }
        Json json = Json.Default;
        String encoded = json.encodeToString(SerializersKt.serializer(AppLoadingScreenArgs.class), args);
        this.route = destination.getBaseRoute() + "/" + encoded;
    }

    @Override
    public String getRoute() {
        // The route is fixed when the object is constructed and never recomputed.
        return this.route;
    }
}
