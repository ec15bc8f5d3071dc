package app.util

/** Raw flag bits read from a class file's Kotlin metadata header. */
class BytecodeFlags(@JvmField val flags: Int)
