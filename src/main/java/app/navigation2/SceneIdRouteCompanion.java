/*
 * Returns SceneDisplayByIdSerializer's instance, which SceneIdRoute's missing-field check also
 * names.
 */
package app.navigation2;

import kotlinx.serialization.KSerializer;

public final class SceneIdRouteCompanion {
 public final KSerializer serializer() {
 return SceneDisplayByIdSerializer.INSTANCE;
 }
}
