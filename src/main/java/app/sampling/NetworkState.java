/*
 * Exposes a shared connected flag through a BooleanObservableProperty delegate. The delegate is
 * built with Boolean.FALSE and 0 and is read through a reflected property reference.
 */
package app.sampling;

import kotlin.jvm.internal.PropertyReference0Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class NetworkState {
    public static final KProperty[] properties = new KProperty[] {Reflection.property0(new PropertyReference0Impl(
            NetworkState.class, "isNetworkConnected", "isNetworkConnected()Z", 0))};
    public static final NetworkState INSTANCE = new NetworkState();
    public static final BooleanObservableProperty connectedDelegate = new BooleanObservableProperty(Boolean.FALSE, 0);

    public final boolean isNetworkConnected2() {
        // The delegate's getValue receives this object and the isNetworkConnected property
        // metadata. Its result is cast and unboxed to boolean.
        KProperty property = properties[0];
        return (Boolean) connectedDelegate.getValue(this, property);
    }

}
