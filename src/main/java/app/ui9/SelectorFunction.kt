/*
 * Adapts one captured function to many call shapes chosen by kind: mapping one coordinate of a
 * packed offset, converting a time before passing it on, forwarding strings, ints and booleans,
 * registering window holders under a shared lock, and filtering mapped throwables. The helper
 * methods switch on the same kind again, so the kind that invoke routes to a helper decides which
 * branch of it runs. Branches that call the function use function!! and throw when none was
 * captured, except kinds 13 and 16, which skip the call.
 */
package app.ui9

import app.quiz.ui.AppUtils
import l2.PackedOffset
import l2.PackedSize
import app.audio3.UiHelpers
import unnamed.ValueChecks
import v30.ClassicTypeNode
import w0.ScopeInfo
import w0.WindowHolder
import w0.WindowRegistry
import w0.WindowResult

class SelectorFunction(
    val kind: Int,
    val function: ((Any?) -> Any?)?,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? =
        when (kind) {
            0 ->
                PackedOffset(
                    mapPoint((p1 as PackedOffset).packedValue),
                )
            1 ->
                PackedOffset(
                    mapPoint((p1 as PackedOffset).packedValue),
                )
            2 ->
                PackedOffset(
                    mapPoint((p1 as PackedOffset).packedValue),
                )
            3 ->
                PackedOffset(
                    mapPoint((p1 as PackedOffset).packedValue),
                )
            4 ->
                PackedSize(
                    mapOffsetX((p1 as PackedOffset).packedValue),
                )
            5 ->
                PackedSize(
                    mapOffsetX((p1 as PackedOffset).packedValue),
                )
            6 ->
                convertTime(
                    (p1 as Number).toLong(),
                )
            // Runs ValueChecks.check on the argument, then always throws a NullPointerException
            // through fail.
            7 -> {
                ValueChecks.check(p1)
                fail()
            }
            9 ->
                convertTime(
                    (p1 as Number).toLong(),
                )
            10 -> {
                p1 as ScopeInfo
                // nextId++ returns the value before the increment, so the first holder gets the
                // registry's starting id. The lock keeps two callers from getting the same id.
                val id = synchronized(WindowRegistry.lock) {
                    WindowRegistry.nextId++
                }
                WindowHolder(id, p1, function)
            }
            11 -> {
                p1 as ScopeInfo
                val r = function!!.invoke(p1) as WindowResult
                // The id of the returned result is added to invalidIds under the same lock used
                // for id allocation.
                synchronized(WindowRegistry.lock) {
                    WindowRegistry.invalidIds =
                        WindowRegistry.invalidIds.withId(
                            r.id(),
                        )
                }
                r
            }
            13 -> {
                val text = p1 as String
                function?.invoke(text)
                Unit
            }
            14 -> {
                emitBoolean((p1 as Boolean))
                Unit
            }
            15 -> {
                emitBoolean((p1 as Boolean))
                Unit
            }
            16 -> {
                val value = (p1 as Number).toInt()
                function?.invoke(value)
                Unit
            }
            17 ->
                function!!.invoke(p1) as Boolean
            18 ->
                function!!.invoke(p1 as ClassicTypeNode)!!.toString()
            else -> { p1 as Throwable
                // Keep the mapped error only if it carries the original message
                runCatching {
                    // Example: for p1 with message "boom", a mapped error with message "boom" is
                    // kept. One with "other" becomes null unless its message equals p1.toString().
                    // A throw from the function, or a missing function, also gives null.
                    val r = function!!.invoke(p1) as Throwable
                    if (p1.message != r.message && r.message != p1.toString()) null else r
                }.getOrNull()
            }
        }

    // Kinds 0-3: map one coordinate of the packed value through the function
    fun mapPoint(x: Long): Long =
        when (kind) {
            // Kinds 0 and 2 map the high int and keep the low int; kinds 1 and 3 keep the high int
            // and map the low one. Example: with a doubling function, (3, 7) becomes (6, 7) for
            // kind 0 and (3, 14) for kind 1.
            2 ->
                UiHelpers.packInts(
                    (function!!.invoke(x.shr(32).toInt()) as Number).toInt(),
                    PackedOffset.lowInt(x),
                )
            3 ->
                UiHelpers.packInts(
                    x.shr(32).toInt(),
                    (function!!.invoke(PackedOffset.lowInt(x)) as Number).toInt(),
                )
            1 ->
                UiHelpers.packInts(
                    x.shr(32).toInt(),
                    (function!!.invoke(PackedOffset.lowInt(x)) as Number).toInt(),
                )
            else ->
                UiHelpers.packInts(
                    (function!!.invoke(x.shr(32).toInt()) as Number).toInt(),
                    PackedOffset.lowInt(x),
                )
        }

    // Kinds 4-5: map the first coordinate through the function and pack it with zero
    fun mapOffsetX(x: Long): Long =
        when (kind) {
            4 -> {
                AppUtils.packInts(
                    (function!!.invoke(x.shr(32).toInt()) as Number).toInt(),
                    0,
                )
            }
            else -> {
                // The low half of the input is dropped; only the mapped high int survives, with 0
                // as the second value.
                AppUtils.packInts(
                    (function!!.invoke(x.shr(32).toInt()) as Number).toInt(),
                    0,
                )
            }
        }

    // Kinds 6 and 9: pass the value on unchanged or divided by 1,000,000
    fun convertTime(nanos: Long): Any? =
        when (kind) {
            6 -> function!!.invoke(nanos / 1L)
            else -> function!!.invoke(nanos / 1_000_000L)
        }

    fun emitBoolean(v: Boolean) {
        function!!.invoke(v)
    }

    fun fail(): Nothing = throw NullPointerException()
}
