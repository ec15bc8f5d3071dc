package app.navigation2;

public final class SceneIdRouteCompanion {
 public final p40.c_2 serializer() {
 // Returns SceneDisplayByIdSerializer, the one SceneIdRoute's deserialization constructor names.
 return SceneDisplayByIdSerializer.INSTANCE;
 }
}
