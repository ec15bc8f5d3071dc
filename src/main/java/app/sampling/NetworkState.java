package app.sampling;

import app.ui9.ComposeHelpers;
import kotlin.reflect.KProperty;

public final class NetworkState {
    public static final KProperty[] properties = new KProperty[] {ComposeHelpers.reflectedFunction(
            NetworkState.class, "isNetworkConnected", "isNetworkConnected()Z", 0)};
    public static final NetworkState INSTANCE = new NetworkState();
    /**
     * The flag reads false until something sets the delegate.
     */
    public static final BooleanObservableProperty connectedDelegate = new BooleanObservableProperty(Boolean.FALSE, 0);

    public final boolean isNetworkConnected2() {
        // Index 0 is the only entry, the isNetworkConnected property handed to the delegate's
        // getter.
        KProperty property = properties[0];
        return (Boolean) connectedDelegate.getValue(this, property);
    }

}
