/*
 * Returns the shared CharacterDetailSerializer instance as its kotlinx KSerializer.
 */
package com.prinolix.ed.database.characters.model;

import kotlinx.serialization.KSerializer;

public final class CharacterDetail {
    public final KSerializer serializer() {
        return CharacterDetailSerializer.INSTANCE;
    }
}
