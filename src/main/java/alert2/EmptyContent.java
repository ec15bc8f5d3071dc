/*
 * Stateless AppCharacterManager subtype whose shared INSTANCE is created once, when the class
 * loads.
 */
package alert2;

import character.AppCharacterManager;

public final class EmptyContent extends AppCharacterManager {
    public static final EmptyContent INSTANCE = new EmptyContent();
}
