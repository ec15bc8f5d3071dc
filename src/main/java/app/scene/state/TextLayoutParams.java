/*
 * Mutable bundle of text layout inputs. key is computed once in the constructor by
 * TextSizing.computeSize from style, density, fontResolver, sampleText and 1, and it is not
 * recomputed if those fields are later reassigned.
 */
package app.scene.state;

public final class TextLayoutParams {
    public unit.LayoutDirection layoutDirection;
    public unit.Density density;
    public font.FontResolver fontResolver;
    public textlayout.TextStyleSpec style;
    public Object value;
    public long key;

    public TextLayoutParams(unit.LayoutDirection layoutDirection, unit.Density density, font.FontResolver fontResolver, textlayout.TextStyleSpec style, Object value) {
        this.layoutDirection = layoutDirection;
        this.density = density;
        this.fontResolver = fontResolver;
        this.style = style;
        this.value = value;
        this.key = TextSizing.computeSize(style, density, fontResolver, TextSizing.sampleText, 1);
    }

}
