/*
 * Returns Destination's serializer, created on first access through its lazy holder and then
 * reused.
 */
package app.navigation2;

import kotlinx.serialization.KSerializer;

public final class DestinationCompanion {
 public final KSerializer serializer() {
 return (KSerializer) Destination.serializerLazy.getValue();
 }
}
