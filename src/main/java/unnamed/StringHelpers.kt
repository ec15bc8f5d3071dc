package unnamed

/**
 * The toString builders under the names the model classes call: concat starts the text with five
 * parts and finish appends the last two and returns it.
 */
object StringHelpers {
    @JvmStatic
    fun concat(a: String, b: String, c: String, d: String, e: String): StringBuilder =
        ViewStateHelpers.startBuilder5(a, b, c, d, e)

    @JvmStatic
    fun finish(builder: StringBuilder, value: String, end: String): String =
        ViewStateHelpers.appendTwo(builder, value, end)
}
