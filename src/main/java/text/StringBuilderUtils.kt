package text

/**
 * Finishes a data class's toString for the Java models: appends an Int field and the closing
 * text, then builds the string.
 */
object StringBuilderUtils {
    @JvmStatic
    fun appendIntAndString(builder: StringBuilder, value: Int, suffix: String): String =
        builder.append(value).append(suffix).toString()
}
