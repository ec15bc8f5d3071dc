/*
 * Layout info requesting a new background; nullable path, blur defaulting low.
 */
package app.frame

import app.events3.Priority

data class OnNewBackgroundRequired(
    val backgroundFilePath : String?,
    val blurDensity : Priority = Priority.LOW,
) : LayoutInfo()
