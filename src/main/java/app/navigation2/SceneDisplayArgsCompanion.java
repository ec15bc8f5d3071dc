package app.navigation2;

public final class SceneDisplayArgsCompanion {
 public final p40.c_2 serializer() {
 // Returns SceneDisplayArgsSerializer.INSTANCE on every call.
 return SceneDisplayArgsSerializer.INSTANCE;
 }
}
