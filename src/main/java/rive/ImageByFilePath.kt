/*
 * An image source identified by a directory path.
 */
package rive

data class ImageByFilePath(val directoryPath: String) : ImageSource()
