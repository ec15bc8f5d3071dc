/*
 * Wraps a plain string as an ImageSpec, so text can fill an item slot.
 */
package shop.components

data class Text(
    val text: String,
) : ImageSpec
