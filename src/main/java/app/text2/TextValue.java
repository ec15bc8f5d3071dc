/*
 * ItemKey subtype that carries a single String, stored as given by the constructor.
 */
package app.text2;

import app.item.ItemKey;

public final class TextValue extends ItemKey {
    public final String text;

    public TextValue(String str) {
        this.text = str;
    }
}
