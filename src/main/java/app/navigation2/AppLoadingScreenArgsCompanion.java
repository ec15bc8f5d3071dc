package app.navigation2;

public final class AppLoadingScreenArgsCompanion {
 public final p40.c_2 serializer() {
 // Returns AppLoadingScreenArgsSerializer.INSTANCE on every call.
 return AppLoadingScreenArgsSerializer.INSTANCE;
 }
}
