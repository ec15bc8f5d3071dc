/*
 * Returns the shared CharacterListSerializer instance as its KSerializer.
 */
package com.prinolix.ed.database.characters.model;

import kotlinx.serialization.KSerializer;

public final class CharacterList {
    public final KSerializer serializer() {
        return CharacterListSerializer.INSTANCE;
    }
}
