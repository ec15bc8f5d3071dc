package text

/**
 * Finishes a model's toString: appends the last field and the closing text, then builds the
 * string.
 */
object StringBuilders {
    @JvmStatic
    fun appendAndBuild(builder: StringBuilder, value: Int, suffix: String): String =
        builder.append(value).append(suffix).toString()
}
