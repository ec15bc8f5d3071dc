/*
 * Marker for serializable scene targets; Companion points at the shared
 * SceneScreenOpenTypeCompanion object.
 */
package app.navigation2;

import kotlinx.serialization.Serializable;

@Serializable
public interface SceneTarget {
    SceneScreenOpenTypeCompanion Companion = SceneScreenOpenTypeCompanion.INSTANCE;
}
