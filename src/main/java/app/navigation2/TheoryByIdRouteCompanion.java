/*
 * Returns TheoryByIdSerializer's instance, which TheoryByIdRoute's missing-field check also names.
 */
package app.navigation2;

import kotlinx.serialization.KSerializer;

public final class TheoryByIdRouteCompanion {
    public final KSerializer serializer() {
        return TheoryByIdSerializer.INSTANCE;
    }
}
