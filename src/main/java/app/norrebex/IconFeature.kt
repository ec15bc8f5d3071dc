package app.norrebex

/**
 * A grammar frame's icon, shown from its image file.
 */
class IconFeature(val imageFilePath: String?) : BaseFeature()
