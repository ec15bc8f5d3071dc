/*
 * Serializable base for destination objects; its serializer is created on first access by one lazy
 * holder that all threads share.
 */
package app.navigation2;

import kotlinx.serialization.Serializable;

@Serializable
public abstract class Destination {
    public static final DestinationCompanion Companion = new DestinationCompanion();
    public static final kotlin.Lazy serializerLazy = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.PUBLICATION, new ArcadeOpenTypeSerializerProvider());

}
