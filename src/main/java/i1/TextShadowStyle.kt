/*
 * Holds the text, font families, brush, alpha, spacing, stroke, offset and blur settings of a text
 * shadow style, and gives it value equality. equals and hashCode both cover all fourteen
 * constructor fields.
 */
package i1

class TextShadowStyle(
    val text: String,
    val fontFamilies: List<*>,
    val maxLines: Int,
    val primaryBrush: androidx.compose.ui.graphics.Brush?,
    val primaryAlpha: Float,
    val secondaryBrush: androidx.compose.ui.graphics.Brush?,
    val secondaryAlpha: Float,
    val letterSpacing: Float,
    val strokeCap: Int,
    val strokeJoin: Int,
    val offsetX: Float,
    val offsetY: Float,
    val blurRadius: Float,
    val strokeWidth: Float
) : TextStyleBase() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Because of the exact-class test, a subclass instance never equals a TextShadowStyle,
        // even when every field matches.
        if (other == null || other::class.java !== TextShadowStyle::class.java) return false
        val that = other as TextShadowStyle
        if (this.text != that.text) return false
        if (this.primaryBrush != that.primaryBrush) return false
        if (this.primaryAlpha != that.primaryAlpha) return false
        if (this.secondaryBrush != that.secondaryBrush) return false
        if (this.secondaryAlpha != that.secondaryAlpha) return false
        if (this.letterSpacing != that.letterSpacing) return false
        if (this.strokeCap != that.strokeCap) return false
        if (this.strokeJoin != that.strokeJoin) return false
        if (this.offsetX != that.offsetX) return false
        if (this.offsetY != that.offsetY) return false
        if (this.blurRadius != that.blurRadius) return false
        if (this.strokeWidth != that.strokeWidth) return false
        if (this.maxLines != that.maxLines) return false
        // fontFamilies is compared with the list's own equality, element by element, while the
        // float fields use !=.
        if (this.fontFamilies != that.fontFamilies) return false
        return true
    }

    override fun hashCode(): Int {
        // Each step multiplies by 31 before adding, so field order matters. With only strokeCap
        // and strokeJoin differing, the values 1 and 2 add 33 at that point while 2 and 1 add 63,
        // and the gap is then multiplied by 31 five more times.
        var result = text.hashCode()
        result = 31 * result + fontFamilies.hashCode()
        // A null brush contributes 0.
        result = 31 * result + (primaryBrush?.hashCode() ?: 0)
        result = 31 * result + primaryAlpha.hashCode()
        result = 31 * result + (secondaryBrush?.hashCode() ?: 0)
        result = 31 * result + secondaryAlpha.hashCode()
        result = 31 * result + letterSpacing.hashCode()
        result = 31 * result + strokeCap
        result = 31 * result + strokeJoin
        result = 31 * result + offsetX.hashCode()
        result = 31 * result + offsetY.hashCode()
        result = 31 * result + blurRadius.hashCode()
        result = 31 * result + strokeWidth.hashCode()
        result = 31 * result + maxLines.hashCode()
        return result
    }
}
