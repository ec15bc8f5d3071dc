/*
 * Marker for serializable reward targets; its Companion points at the shared
 * ProfileOpenTypeSerializers object.
 */
package app.navigation2;

import kotlinx.serialization.Serializable;

@Serializable
public interface RewardTarget {
    ProfileOpenTypeSerializers Companion = ProfileOpenTypeSerializers.INSTANCE;
}
