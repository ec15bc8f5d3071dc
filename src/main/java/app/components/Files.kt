package app.components

import java.io.File

/**
 * The last file (by name) inside this folder, or null when the folder is missing or holds no
 * file. Downloads keep one current file per folder, so this is the one to use.
 */
fun File.lastFileOrNull(): File? = listFiles()?.filter { it.isFile }?.maxByOrNull { it.name }

@JvmName("lastFileOrNullIn")
fun lastFileOrNull(folder: File): File? = folder.lastFileOrNull()
