package app.longtext

/**
 * What a long text task asks of the practice screen: the plain DefaultHandler collapses the text
 * and reopens the hologram, ExpandLongText expands it.
 */
abstract class BaseHandler
