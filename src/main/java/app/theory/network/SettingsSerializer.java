/*
 * Returns TheorySentenceItemNetworkSerializer.INSTANCE as the KSerializer on every call.
 */
package app.theory.network;

import kotlinx.serialization.KSerializer;

public final class SettingsSerializer {
   public final KSerializer serializer() {
      return TheorySentenceItemNetworkSerializer.INSTANCE;
   }
}
