/*
 * Returns AppLoadingScreenArgsSerializer's single shared instance, typed as a plain KSerializer.
 */
package app.navigation2;

import kotlinx.serialization.KSerializer;

public final class AppLoadingScreenArgsCompanion {
 public final KSerializer serializer() {
 return AppLoadingScreenArgsSerializer.INSTANCE;
 }
}
