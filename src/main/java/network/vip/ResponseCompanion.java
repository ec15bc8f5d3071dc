/*
 * Delegates serializer lookup to BelroVioNetwork's Companion rather than holding its own.
 */
package network.vip;

import kotlinx.serialization.KSerializer;

public final class ResponseCompanion {
   public final KSerializer serializer() {
      return BelroVioNetwork.Companion.serializer();
   }
}
