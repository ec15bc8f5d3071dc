/*
 * Serializable error model carrying one int code. Its constructor checks the serialization
 * presence mask before storing the code.
 */
package network.vip;

import com.prinolix.ed.network.api.vip.model.VipPurchaseResponseError;

import kotlinx.serialization.internal.PluginExceptionsKt;

import kotlinx.serialization.Serializable;

import app.text3.AppUtils;

@Serializable
public final class VipPurchaseDefaultErrorModel implements VipPurchaseResponseError {
   public static final ModelCompanion Companion = new ModelCompanion();
   public final int code;

   /**
    * Bit 0 of seenFields marks that code was decoded. For example, 3 & 1 = 1 passes, while 0 or 2
    * fail the check, and throwMissingFieldException then reports the gap against the serializer's
    * descriptor.
    */
   public VipPurchaseDefaultErrorModel(int seenFields, int code) {
      // The code field is required in the serialized form.
      if (1 != (seenFields & 1)) {
         PluginExceptionsKt.throwMissingFieldException(seenFields, 1, VipPurchaseDefaultErrorModelSerializer.INSTANCE.getDescriptor());
         throw null;
      }
      this.code = code;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof VipPurchaseDefaultErrorModel)) {
         return false;
      } else {
         VipPurchaseDefaultErrorModel that = (VipPurchaseDefaultErrorModel)other;
         return this.code == that.code;
      }
   }

   @Override
   public final int hashCode() {
      // The hash is the code itself, which agrees with equals comparing code.
      return Integer.hashCode(this.code);
   }

   @Override
   public final String toString() {
      return AppUtils.appendAndBuild(new StringBuilder("VipPurchaseDefaultErrorModel(code="), this.code, ")");
   }
}
