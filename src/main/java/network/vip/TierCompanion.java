/*
 * Delegates serializer lookup to VipPurchaseUnSyncProductsError's Companion on each call.
 */
package network.vip;

import kotlinx.serialization.KSerializer;

public final class TierCompanion {
   public final KSerializer serializer() {
      return VipPurchaseUnSyncProductsError.Companion.serializer();
   }
}
