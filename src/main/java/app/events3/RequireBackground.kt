/*
 * Background event asking for an image, which may be null, with blur settings.
 */
package app.events3

data class RequireBackground(
    val image: String?,
    val blurred: Boolean,
    val blurDensity: Priority,
) : BackgroundEvent()
