/*
 * Returns the shared VipPurchaseResponseSerializer instance on every serializer call.
 */
package network.vip;

import kotlinx.serialization.KSerializer;

public final class ErrorCompanion {
   public final KSerializer serializer() {
      return VipPurchaseResponseSerializer.INSTANCE;
   }
}
