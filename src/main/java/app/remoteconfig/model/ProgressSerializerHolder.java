/*
 * Returns the shared ArcadeJsonVersionSerializer instance, typed as a raw KSerializer, on each
 * call.
 */
package app.remoteconfig.model;

import kotlinx.serialization.KSerializer;

public final class ProgressSerializerHolder {

   public final KSerializer serializer() {
      return (KSerializer)ArcadeJsonVersionSerializer.INSTANCE;
   }

}
