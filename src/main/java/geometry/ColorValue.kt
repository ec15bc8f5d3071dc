package geometry

import androidx.compose.ui.geometry.Offset

/**
 * Helpers for Java code that keeps points as packed Offset values (longs: x in the high 32 bits,
 * y in the low 32 bits).
 */
object ColorValue {
    @JvmStatic
    fun same(first: Long, second: Long): Boolean = unpack(first) == unpack(second)

    @JvmStatic
    fun format(packed: Long): String = unpack(packed).toString()

    private fun unpack(packed: Long): Offset =
        Offset(Float.fromBits((packed ushr 32).toInt()), Float.fromBits(packed.toInt()))
}
