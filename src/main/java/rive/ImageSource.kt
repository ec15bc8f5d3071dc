package rive

/**
 * Where a picture is read from, such as a directory of downloaded files ([ImageByFilePath]).
 */
abstract class ImageSource
