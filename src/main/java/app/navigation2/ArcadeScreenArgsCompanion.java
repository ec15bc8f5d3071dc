/*
 * Returns ArcadeScreenArgsSerializer's single shared instance on every call, as a KSerializer.
 */
package app.navigation2;

import kotlinx.serialization.KSerializer;

public final class ArcadeScreenArgsCompanion {
 public final KSerializer serializer() {
 return ArcadeScreenArgsSerializer.INSTANCE;
 }
}
