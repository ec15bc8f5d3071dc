/*
 * A singleton whose serializer method returns the deserializer nested in VipPurchaseResponseError
 * rather than a serializer for this class.
 */
package com.prinolix.ed.network.api.vip.model;

import kotlinx.serialization.KSerializer;

public final class VipPurchaseErrorSerializer {
    public static final VipPurchaseErrorSerializer INSTANCE = new VipPurchaseErrorSerializer();

    public final KSerializer serializer() {
        return VipPurchaseResponseError.VipPurchaseResponseErrorDeSerializer.INSTANCE;
    }
}
