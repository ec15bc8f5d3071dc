/*
 * AppCharacterManager variant that holds a single character id. Equality compares only that id,
 * and Integer.hashCode returns the id itself, so id 12 hashes to 12 and equal ids land in the same
 * bucket. toString gives CharacterId(characterId=12) for that example.
 */
package alert2;

import character.AppCharacterManager;

public final class CharacterId extends AppCharacterManager {
    public final int characterId;

    public CharacterId(int intValue) {
        this.characterId = intValue;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CharacterId)) {
            return false;
        }
        CharacterId sliderMessage = (CharacterId) other;
        return this.characterId == sliderMessage.characterId;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(this.characterId);
    }

    @Override
    public String toString() {
        StringBuilder sbV = new StringBuilder("CharacterId(characterId=");
        sbV.append(this.characterId);
        sbV.append(')');
        return sbV.toString();
    }
}
