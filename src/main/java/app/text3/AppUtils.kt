/*
 * Loose top-level helpers: integer-code checks and name lookups, StringBuilder helpers for
 * toString-style text, iterators over a single Android coroutine dispatcher factory or exception
 * pre-handler, and small Compose helpers. The helpers share no state and work only on their
 * arguments and the composer they are given. Some Compose helpers open replaceable groups without
 * ending them, so the caller must balance those groups in matching order.
 */
@file:JvmName("AppUtils")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.text3

import android.util.Log
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.rememberBoxMeasurePolicy
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy
import app.components.toSp
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.android.AndroidDispatcherFactory
import kotlinx.coroutines.android.AndroidExceptionPreHandler
import kotlinx.coroutines.internal.MainDispatcherFactory
import java.util.Arrays
import java.util.ServiceConfigurationError

/**
 * Always throws ClassCastException; value is never read.
 */
fun throwClassCast(value: Any?) {
    throw ClassCastException()
}

/**
 * Accepts only 1 to 4 and returns the value unchanged; any other value, 0 included, throws
 * NullPointerException.
 */
fun requireIntValue(i: Int): Int {
    if (i == 1) return 1
    if (i == 2) return 2
    if (i == 3) return 3
    if (i == 4) return 4
    throw NullPointerException()
}

/**
 * For codes 1 to 4, the even ones give true; for example, 3 gives false. Values outside 1 to 4
 * throw NullPointerException.
 */
fun toBoolean(i: Int): Boolean =
    if (i == 2 || i == 4) true else if (i == 1 || i == 3) false else throw NullPointerException()

/**
 * Splits the same codes by half: 3 and 4 give true, and 1 and 2 give false, so 2 gives false.
 * Other values throw.
 */
fun isSecondaryValue(i: Int): Boolean =
    if (i == 3 || i == 4) true else if (i == 1 || i == 2) false else throw NullPointerException()

/**
 * Codes outside 1 to 4 yield the four-letter text "null", not a null reference; the two lookups
 * below do the same.
 */
fun resultCodeName(i: Int): String = if (i == 1) "OK" else if (i == 2) "TRANSIENT_ERROR" else if (i == 3) "FATAL_ERROR" else if (i == 4) "INVALID_PAYLOAD" else "null"

fun measureStateName(i: Int): String = if (i == 1) "Measuring" else if (i == 2) "LookaheadMeasuring" else if (i == 3) "LayingOut" else if (i == 4) "LookaheadLayingOut" else if (i == 5) "Idle" else "null"

fun dimensionName(i: Int): String = if (i == 1) "UNKNOWN" else if (i == 2) "HORIZONTAL_DIMENSION" else if (i == 3) "VERTICAL_DIMENSION" else if (i == 4) "LEFT" else if (i == 5) "RIGHT" else if (i == 6) "TOP" else if (i == 7) "BOTTOM" else if (i == 8) "BASELINE" else "null"

/**
 * Yields exactly one AndroidDispatcherFactory. Any failure while creating it is rethrown as
 * ServiceConfigurationError, which keeps the original message and cause.
 */
fun serviceIterator(): Iterator<*> =
    try {
        Arrays.asList<MainDispatcherFactory>(AndroidDispatcherFactory()).iterator()
    } catch (e: Throwable) {
        throw ServiceConfigurationError(e.message, e)
    }

/**
 * Same pattern as serviceIterator, for a single AndroidExceptionPreHandler.
 */
fun secondaryServiceIterator(): Iterator<*> =
    try {
        Arrays.asList<CoroutineExceptionHandler>(AndroidExceptionPreHandler()).iterator()
    } catch (e: Throwable) {
        throw ServiceConfigurationError(e.message, e)
    }

/**
 * Note the argument order: s2 is the log tag, and the warning message is s followed directly by s1
 * with no separator.
 */
fun logWithPrefix(s: String, s1: String, s2: String) {
    Log.w(s2, StringBuilder(s).append(s1).toString())
}

fun concatInt(s: String, i: Int): String = StringBuilder(s).append(i).toString()

fun concatIntString(s: String, i: Int, s1: String): String = StringBuilder(s).append(i)
    .append(s1).toString()

fun concatIntStringInt(s: String, i: Int, s1: String, i1: Int): String =
    StringBuilder(s).append(i).append(s1).append(i1).toString()

fun concatLong(s: String, l1: Long): String = StringBuilder(s).append(l1).toString()

/**
 * Appends s, s1, i and s2 in that order and returns nothing, so the caller keeps building on sb.
 */
fun appendAll(sb: StringBuilder, s: String, s1: String, i: Int, s2: String) {
    sb.append(s)
    sb.append(s1)
    sb.append(i)
    sb.append(s2)
}

/**
 * Like the appendX helpers that follow, this mutates sb and returns its whole text, including
 * anything already in it.
 */
fun appendFloatChar(sb: StringBuilder, fl: Float, c: Char): String {
    sb.append(fl)
    sb.append(c)
    return sb.toString()
}

fun appendIntString(sb: StringBuilder, i: Int, s: String): String {
    sb.append(i)
    sb.append(s)
    return sb.toString()
}

fun appendStringChar(sb: StringBuilder, s: String, c: Char): String {
    sb.append(s)
    sb.append(c)
    return sb.toString()
}

fun appendList(sb: StringBuilder, list: List<*>, s: String): String {
    sb.append(list)
    sb.append(s)
    return sb.toString()
}

fun appendBoolean(sb: StringBuilder, b: Boolean, s: String): String {
    sb.append(b)
    sb.append(s)
    return sb.toString()
}

/**
 * Both arguments are ignored, so the returned builder is always empty.
 */
fun newCheckedBuilder(s: String, s1: String): StringBuilder = StringBuilder()

fun newBuilderAppend(s: String, s1: String): StringBuilder = StringBuilder().append(s)
    .append(s1)

/**
 * Formats s with only the first i entries of objArray. copyOf pads with nulls when i exceeds the
 * array size and throws for a negative i. s1 is not read.
 */
fun formatArgs(objArray: Array<Any?>, i: Int, s: String, s1: String): String =
    String.format(s, *objArray.copyOf(i))

@Composable
fun rememberLayoutResultFlag(
    composer: Composer,
    arg: Int,
    alignment: Alignment,
    centerFooterButtons: Boolean,
    composer1: Composer,
    composeStateArg: Int
): MeasurePolicy? {
    // Opens a group keyed by arg, and after remembering opens a second group keyed by
    // composeStateArg. Neither is ended here, so the caller must end both.
    composer.startReplaceableGroup(arg)
    val rememberedValue: MeasurePolicy? = rememberBoxMeasurePolicy(alignment, centerFooterButtons)
    composer.startReplaceableGroup(composeStateArg)
    return rememberedValue
}

@Composable
fun rememberLayoutResult(
    composer: Composer,
    arg: Int,
    arrangement: Arrangement.Vertical,
    alignment: Alignment.Horizontal,
    composer1: Composer,
    composeStateArg: Int
): MeasurePolicy? {
    // Same group pattern as rememberLayoutResultFlag, but the policy comes from
    // columnMeasurePolicy.
    composer.startReplaceableGroup(arg)
    val rememberedValue: MeasurePolicy? = columnMeasurePolicy(arrangement, alignment)
    composer.startReplaceableGroup(composeStateArg)
    return rememberedValue
}

@Composable
fun computeKeyedValue(
    composer: Composer,
    arg: Int,
    fl: Float,
    composer1: Composer,
    composeStateArg: Boolean
): Long {
    // Unlike the two helpers above, this one ends the group it opens. It returns the packed Long
    // of toSp's result and ignores composeStateArg.
    composer.startReplaceableGroup(arg)
    val sp: Long = fl.toSp().packedValue
    composer.endReplaceableGroup()
    return sp
}

/* Uncalled; its three types are R8-merged app classes that no map names (h0.y0_2, g5.l_2, xc.c_2).
fun buildFromSettings(
    state: h0.y0_2,
    holder: g5.l_2
): xc.c_2? {
    holder.s(state.m())
    return holder.b()
}
*/

fun rememberStateFlags(
    composer: Composer,
    b: Boolean,
    b1: Boolean,
    b2: Boolean,
    b3: Boolean
): ScopeUpdateScope? {
    // Each flag is reported to the composer in this order and the results are discarded. The
    // restart group is then ended and the composer's scope, possibly null, is returned.
    composer.changed(b)
    composer.changed(b1)
    composer.changed(b2)
    composer.changed(b3)
    return composer.endRestartGroup()
}

fun rememberFloatState(f: Float, composer: Composer): MutableState<Float>? {
    // The new state becomes the current group's remembered value, and that same instance is
    // returned.
    val mutableState: MutableState<Float>? = mutableStateOf(f)
    composer.updateRememberedValue(mutableState)
    return mutableState
}

/**
 * Scales the distance from gameOverOffsetY by progress and then adds boxHeight. For example,
 * offset 100, gameOverOffsetY 40, progress 0.5 and boxHeight 10 give 60 * 0.5 + 10 = 40.
 */
fun scaleOffset(offset: Float, gameOverOffsetY: Float, progress: Float, boxHeight: Float): Float {
    return (offset - gameOverOffsetY) * progress + boxHeight
}

/**
 * Appends i and then s to sb and returns the built text; used by hand-written toString methods.
 */
fun appendAndBuild(sb: StringBuilder, i: Int, s: String): String {
    sb.append(i)
    sb.append(s)
    return sb.toString()
}

/**
 * Same steps as appendAndBuild: i, then s, then the whole text.
 */
fun appendIntAndBuild(sb: StringBuilder, i: Int, s: String): String {
    sb.append(i)
    sb.append(s)
    return sb.toString()
}

/**
 * Identical to appendIntAndBuild.
 */
fun appendIntWithSuffix(sb: StringBuilder, i: Int, s: String): String {
    sb.append(i)
    sb.append(s)
    return sb.toString()
}

/**
 * Boolean counterpart of appendAndBuild.
 */
fun appendBooleanAndBuild(sb: StringBuilder, b: Boolean, s: String): String {
    sb.append(b)
    sb.append(s)
    return sb.toString()
}

/**
 * Packs x into the high 32 bits and y into the low 32 bits, as IntOffset and IntSize do.
 */
fun packInts(x: Int, y: Int): Long = (x.toLong() shl 32) or (y.toLong() and 0xFFFFFFFFL)
