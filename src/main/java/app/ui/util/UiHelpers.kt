/*
 * Gathers unrelated helpers for the app's UI layer: date and duration formatting, a cookie-style
 * date parser, cache names built from paths, permission and settings launching, emoji font setup,
 * Canvas barrier calls and small Compose widgets. The parser walks its string with findTokenEnd,
 * alternating between skipping delimiters and finding token ends, and tests each token against the
 * regex patterns declared near the bottom of the object. Emoji support has two routes:
 * readMetadata pulls a flatbuffer metadata list out of a mapped font file, while
 * createDefaultEmojiConfig builds a font request from a system content provider through
 * generateFontRequestFrom. insertBarrier shares three mutable static fields that cache a one-time
 * reflective lookup below API 29, which later calls reuse.
 */
package app.ui.util

import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import android.content.pm.ResolveInfo
import android.graphics.Canvas
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.util.Log
import androidx.activity.ComponentActivity
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.core.util.Preconditions
import androidx.core.provider.FontRequest
import androidx.emoji2.text.flatbuffer.MetadataList
import java.util.TimeZone
import java.util.regex.Pattern
import androidx.emoji2.text.FontRequestEmojiCompatConfig
import com.prinolix.ed.R
import common.adaptiveSp
import common.noRippleClickable
import common.scaledSp
import permissions.PermissionRequester
import app.theme.AppFonts
import java.io.IOException
import java.lang.reflect.InvocationHandler
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.lang.reflect.Proxy
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.MappedByteBuffer
import java.text.DateFormatSymbols
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale

object UiHelpers {

    /**
     * Filled by insertBarrier below API 29 and stays null when the lookup fails, which makes later
     * reorder-barrier calls do nothing.
     */
    @JvmField
    var reorderBarrierMethod: Method? = null

    /**
     * Counterpart used when insertBarrier is asked for the in-order barrier; null under the same
     * conditions.
     */
    @JvmField
    var inorderBarrierMethod: Method? = null

    /**
     * Set after the first lookup attempt whether or not it found the methods, so a failed lookup
     * is never retried.
     */
    @JvmField
    var barrierLookupDone = false

    const val maxDepth = 9


    /**
     * Uses the default locale and the formatter's default time zone, so one timestamp can print as
     * different days on devices in different zones; 0 gives 01.01.1970 in UTC.
     */
    fun formatDate(timestamp: Long): String {
        val formatter = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
        return formatter.format(Date(timestamp))
    }

    /**
     * Takes the name two levels up, not the parent: "/a/b/c/song.mp3" has parent "/a/b/c", cut
     * again to "/a/b", whose last segment "b" gives "cachefile_b_song.mp3"; a path with no slash
     * repeats itself in every part.
     */
    fun buildCacheFileName(filePath: String): String {
        val parentPath = filePath.substringBeforeLast("/", filePath)
        val directoryName = parentPath.substringBeforeLast("/", parentPath).substringAfterLast("/")
        val fileName = filePath.substringAfterLast("/")
        return "cachefile_" + directoryName + "_" + fileName
    }

    /**
     * Builds a package: URI for this app's own package so the system settings screen opens on its
     * details page.
     */
    fun openAppSettings(context: ComponentActivity) {
        val packageName = context.packageName
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            data = Uri.fromParts("package", packageName, null)
        }.also { context.startActivity(it) }
    }

    /**
     * Parses a cookie-style date into epoch millis in GMT, reading only the first length
     * characters. In "Sun, 06 Nov 94 08:49:37 GMT" the tokens Sun and GMT match nothing, 06
     * becomes the day, Nov the month, 08:49:37 the time, and 94 falls through to the year because
     * the day is already set. A missing or out-of-range field ends in IllegalArgumentException
     * from require.
     */
    fun parseDateTime(length: Int, string: String): Long {
        // With straightenTokens false the scan stops at the first date character, skipping any
        // leading delimiters.
        var position = findTokenEnd(0, length, straightenTokens = false, string)
        // Starting on TIME_PATTERN only creates the matcher; each branch below switches to its own
        // pattern with usePattern before matching.
        val matcher = TIME_PATTERN.matcher(string)
        var year = -1
        var month = -1
        var dayOfMonth = -1
        var hour = -1
        var minute = -1
        var second = -1
        while (position < length) {
            // Starts one past position because that character is already known to be a date
            // character; the result is the first delimiter after the token.
            val tokenEnd = findTokenEnd(position + 1, length, straightenTokens = true, string)
            // matches() must cover the whole token region, which is why every pattern ends with a
            // catch-all tail.
            matcher.region(position, tokenEnd)
            when {
                // The -1 checks let each field take only its first matching token; later tokens of
                // the same kind fall through to the following branches.
                hour == -1 && matcher.usePattern(TIME_PATTERN).matches() -> {
                    hour = matcher.group(1)!!.toInt()
                    minute = matcher.group(2)!!.toInt()
                    second = matcher.group(3)!!.toInt()
                }
                dayOfMonth == -1 && matcher.usePattern(DAY_OF_MONTH_PATTERN).matches() -> {
                    dayOfMonth = matcher.group(1)!!.toInt()
                }
                month == -1 && matcher.usePattern(MONTH_PATTERN).matches() -> {
                    // Lowercased because (?i) lets "Nov" match while indexOf on the pattern text
                    // is case sensitive; "nov" sits at index 45, and 45 / 4 gives month 11.
                    val monthString = matcher.group(1)!!.lowercase(Locale.US)
                    // each month name takes four characters in the month pattern
                    month = MONTH_PATTERN.pattern().indexOf(monthString) / 4
                }
                year == -1 && matcher.usePattern(YEAR_PATTERN).matches() -> {
                    year = matcher.group(1)!!.toInt()
                }
            }
            // Skips the delimiter run after the token to reach the next token's start; a result
            // equal to length ends the loop.
            position = findTokenEnd(tokenEnd + 1, length, straightenTokens = false, string)
        }

        // Two-digit years pivot at 70: 94 becomes 1994 and 05 becomes 2005; a year already raised
        // here is outside 0..69, so the next line leaves it alone.
        if (year in 70..99) year += 1900
        if (year in 0..69) year += 2000
        // Also rejects a year that was never found, since -1 stays below 1601.
        require(year >= 1601)
        require(month != -1)
        require(dayOfMonth in 1..31)
        require(hour in 0..23)
        require(minute in 0..59)
        require(second in 0..59)

        // Non-lenient, so an impossible date such as 31 February throws when timeInMillis computes
        // the fields instead of rolling into March; month is lowered by one because Calendar
        // months start at 0.
        val calendar: Calendar = GregorianCalendar(TimeZone.getTimeZone("GMT")).apply {
            isLenient = false
            set(1, year)
            set(2, month - 1)
            set(5, dayOfMonth)
            set(11, hour)
            set(12, minute)
            set(13, second)
            set(14, 0)
        }
        return calendar.timeInMillis
    }

    /**
     * Finds the emoji metadata inside a mapped font: it scans the table records for the meta
     * table, then that table's data maps for an emoji entry, and wraps the flatbuffer found there.
     * Throws IOException when the table count exceeds 100 or when no table or data map matches.
     */
    @Throws(IOException::class)
    fun readMetadata(mappedByteBuffer: MappedByteBuffer): MetadataList {
        // Works on a duplicate so the position and byte-order changes below do not move the
        // caller's buffer.
        val byteBuffer: ByteBuffer = mappedByteBuffer.duplicate()
        val reader = ByteBufferReader(byteBuffer)
        reader.skip(4)
        // Masked so the 16-bit count is read as unsigned.
        val tableCount = reader.buffer.getShort().toInt() and 0xFFFF
        if (tableCount > 100) {
            throw IOException("Cannot read metadata.")
        }
        // Skips the rest of the header, leaving the reader on the first 16-byte table record: tag,
        // skipped word, offset, skipped word.
        reader.skip(6)
        var metaOffset = -1L
        var i = 0
        while (i < tableCount) {
            val tag = reader.buffer.getInt()
            reader.skip(4)
            val offset = reader.readUnsignedInt()
            reader.skip(4)
            // "meta" table tag
            if (tag == 1835365473) {
                metaOffset = offset
                break
            }
            i++
        }
        if (metaOffset != -1L) {
            // Moves from the current position to the table's absolute offset, then past 12 bytes
            // to the data map count.
            reader.skip((metaOffset - reader.buffer.position()).toInt())
            reader.skip(12)
            val dataMapCount = reader.readUnsignedInt()
            var index = 0
            // Each data map entry is 12 bytes: tag, offset within the table, and a length that is
            // read only to advance.
            while (index < dataMapCount) {
                val tag = reader.buffer.getInt()
                val dataOffset = reader.readUnsignedInt()
                reader.readUnsignedInt()
                // "Emji" and "emji" data map tags
                if (tag != 1164798569 && tag != 1701669481) {
                    index++
                    continue
                }
                // The data offset is relative to the table start, so metaOffset is added back to
                // get an absolute position.
                byteBuffer.position((dataOffset + metaOffset).toInt())
                val metadataList = MetadataList()
                // FlatBuffers data is little-endian, and its first int is the offset from here to
                // the root table.
                byteBuffer.order(ByteOrder.LITTLE_ENDIAN)
                val rootOffset = byteBuffer.getInt(byteBuffer.position())
                metadataList.__assign(byteBuffer.position() + rootOffset, byteBuffer)
                return metadataList
            }
        }
        // Reached when no meta table or no matching data map exists.
        throw IOException("Cannot read metadata.")
    }

    /**
     * Must be called during composition; the launcher survives recompositions, and each result
     * goes either to onGranted or to the requester's denial handling for this activity.
     */
    @Composable
    fun rememberPermissionLauncher(
        activity: ComponentActivity,
        onGranted: () -> Unit,
        permissionRequester: PermissionRequester,
    ): ManagedActivityResultLauncher<String, Boolean> {
        return rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) onGranted() else permissionRequester.onPermissionDenied(activity)
        }
    }

    /**
     * Returns the first index from offset until length whose class matches the mode: with
     * straightenTokens false it finds the next date character (a token start), with true the next
     * delimiter (a token end). Date characters are letters, digits, ':' and control or non-ASCII
     * characters other than tab. Returns length when nothing is found, including when offset is
     * already at or past length.
     */
    fun findTokenEnd(offset: Int, length: Int, straightenTokens: Boolean, string: String): Int {
        for (index in offset until length) {
            val ch = string[index]
            val isDateCharacter = (ch < ' ' && ch != '\t') ||
                    ch >= '\u007f' ||
                    ('0' <= ch && '9' >= ch) ||
                    ('a' <= ch && 'z' >= ch) ||
                    ('A' <= ch && 'Z' >= ch) ||
                    ':' == ch
            if (isDateCharacter == !straightenTokens) return index
        }
        return length
    }

    /**
     * Minutes are taken within the hour and neither part is zero-padded: 125000 ms is 125 s,
     * giving "2:5".
     */
    fun formatDuration(millis: Int): String {
        val totalSeconds = millis / 1000
        val minutes = (totalSeconds % 3600) / 60
        val seconds = totalSeconds % 60
        return "$minutes:$seconds"
    }

    /**
     * Matches full month names of the default locale exactly, case included; "January" gives 0 in
     * English, and a name not found gives -1.
     */
    fun monthIndex(monthString: String): Int {
        val months: Array<String> = DateFormatSymbols().months
        return months.indexOf(monthString)
    }

    /**
     * Keeps one more level than buildCacheFileName: "/a/b/c/song.mp3" gives
     * "cachefile_a_b_song.mp3", skipping the parent "c".
     */
    fun buildCacheFileKey(filePath: String): String {
        val parentPath = filePath.substringBeforeLast("/", filePath)
        val grandparentPath = parentPath.substringBeforeLast("/", parentPath)
        val greatGrandparentName = grandparentPath.substringBeforeLast("/", grandparentPath).substringAfterLast("/")
        val grandparentName = parentPath.substringBeforeLast("/", parentPath).substringAfterLast("/")
        val fileName = filePath.substringAfterLast("/")
        return "cachefile_" + greatGrandparentName + "_" + grandparentName + "_" + fileName
    }

    /**
     * Returns null for a null handler; otherwise every call on the proxy goes to the handler, and
     * the proxy is created with this object's class loader.
     */
    fun newProxy(interface_: Class<*>, handler: InvocationHandler?): Any? {
        if (handler == null) return null

        return interface_.cast(
            Proxy.newProxyInstance(UiHelpers::class.java.classLoader, arrayOf(interface_), handler)
        )
    }

    /**
     * Returns null when no system provider answers the emoji font action or its package cannot be
     * found, so callers must handle a missing config.
     */
    fun createDefaultEmojiConfig(context: Context): FontRequestEmojiCompatConfig? {
        val packageManager = context.packageManager
        Preconditions.checkNotNull(packageManager, "Package manager required to locate emoji font provider")

        // Flag 0 adds no extra filtering; each provider answering the action is returned, and the
        // loop below takes the first system one.
        val providers = packageManager.queryIntentContentProviders(Intent("androidx.content.action.LOAD_EMOJI_FONT"), 0)

        // only a provider installed with the system image is trusted
        var providerInfo: ProviderInfo? = null
        for (resolveInfo in providers) {
            val info = (resolveInfo as ResolveInfo).providerInfo
            val applicationInfo = info?.applicationInfo
            if (applicationInfo != null &&
                (applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM) == ApplicationInfo.FLAG_SYSTEM
            ) {
                providerInfo = info
                break
            }
        }

        // A package that disappears between the query and the lookup is logged and treated like
        // having no provider.
        val fontRequest = if (providerInfo != null) {
            try {
                generateFontRequestFrom(providerInfo, packageManager)
            } catch (e: PackageManager.NameNotFoundException) {
                Log.wtf("emoji2.text.DefaultEmojiConfig", e)
                null
            }
        } else {
            null
        }
        return if (fontRequest != null) FontRequestEmojiCompatConfig(context, fontRequest) else null
    }

    /**
     * From API 29 on, the call goes to Canvas.enableZ/disableZ. Below that, the Canvas barrier methods are looked
     * up once by reflection and cached in the static fields. When they are missing or
     * inaccessible, each call does nothing.
     */
    fun insertBarrier(
        canvas: Canvas,
        insertReorderBarrier: Boolean,
    ) {
        val sdkInt = Build.VERSION.SDK_INT
        if (sdkInt >= 29) {
            if (insertReorderBarrier) canvas.enableZ() else canvas.disableZ()
            return
        }
        if (!barrierLookupDone) {
            try {
                // On API 28 Class.getDeclaredMethod is itself fetched reflectively, and the Canvas
                // lookups go through that Method object instead of direct calls.
                if (sdkInt == 28) {
                    // hidden API lookup through reflection on Class.getDeclaredMethod
                    val getDeclaredMethod: Method = Class::class.java.getDeclaredMethod(
                        "getDeclaredMethod",
                        String::class.java,
                        arrayOf<Class<*>>()::class.java
                    )
                    reorderBarrierMethod = getDeclaredMethod.invoke(
                        Canvas::class.java,
                        "insertReorderBarrier",
                        arrayOf<Class<*>>()
                    ) as Method
                    inorderBarrierMethod = getDeclaredMethod.invoke(
                        Canvas::class.java,
                        "insertInorderBarrier",
                        arrayOf<Class<*>>()
                    ) as Method
                } else {
                    // Below API 28 the methods are looked up directly on Canvas.
                    reorderBarrierMethod = Canvas::class.java.getDeclaredMethod("insertReorderBarrier")
                    inorderBarrierMethod = Canvas::class.java.getDeclaredMethod("insertInorderBarrier")
                }
                reorderBarrierMethod?.isAccessible = true
                inorderBarrierMethod?.isAccessible = true
            } catch (unused: IllegalAccessException) {
            } catch (unused: InvocationTargetException) {
            } catch (unused: NoSuchMethodException) {
            }
            // Placed after the try so a failed lookup also counts as done.
            barrierLookupDone = true
        }
        // Exactly one of the cached methods runs per call; a null cache or a failing invoke is
        // ignored.
        try {
            if (insertReorderBarrier) {
                reorderBarrierMethod?.invoke(canvas)
            }
            if (!insertReorderBarrier) {
                inorderBarrierMethod?.invoke(canvas)
            }
        } catch (unused: IllegalAccessException) {
        } catch (unused: InvocationTargetException) {
        }
    }

    /**
     * Returns the platform's emoji consistency set when the class and method exist by reflection;
     * a null result, any element that is not an IntArray, or any Throwable gives an empty set
     * instead.
     */
    fun createWrapperCache(): Set<*> {
        return try {
            val result = Class.forName("android.text.EmojiConsistency")
                .getMethod("getEmojiConsistencySet")
                .invoke(null)
                ?: return emptySet<Any>()
            val set = result as Set<*>
            if (set.all { it is IntArray }) set else emptySet<Any>()
        } catch (_: Throwable) {
            emptySet<Any>()
        }
    }

    /**
     * Pill-shaped control whose icon follows autoscrollState: stop while it is true, play
     * otherwise; clicks run onClick with no ripple.
     */
    @Composable
    fun AutoplayButton(
        modifier: Modifier,
        text: String,
        autoscrollState: MutableState<Boolean>,
        onClick: () -> Unit,
    ) {
        Row(
            modifier = modifier
                .background(Color.Black.copy(alpha = 0.3f), RoundedCornerShape(11.dp))
                .padding(horizontal = 8.dp, vertical = 4.dp)
                .noRippleClickable { onClick() },
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Locale.ROOT keeps the uppercasing the same on every device locale.
            val uppercaseText = text.uppercase(Locale.ROOT)
            Text(
                text = uppercaseText,
                color = Color.LightGray,
                fontSize = adaptiveSp(18f),
                fontFamily = AppFonts.primary,
            )
            // Reading autoscrollState.value here makes the icon recompose when the state changes.
            Image(
                painter = painterResource(if (autoscrollState.value) R.drawable.ic_stop else R.drawable.ic_play),
                contentDescription = "autoplay button",
                modifier = Modifier.size(16.dp),
            )
        }
    }

    /**
     * Text whose minimum width equals the measured width of minWidthText, so values of changing
     * length can keep a stable width; without a sample it is plain Text.
     */
    @Composable
    fun StyledText(
        modifier: Modifier = Modifier,
        text: String,
        minWidthText: String? = null,
        maxLines: Int = Int.MAX_VALUE,
        minLines: Int = 1,
        overflow: TextOverflow = TextOverflow.Clip,
        style: TextStyle = TextStyle(),
    ) {
        val textMeasurer = rememberTextMeasurer()
        // the sample text sets the smallest width the text may take
        val minWidthPx = minWidthText?.let {
            // Measured with unbounded Constraints, so the width is the sample's natural pixel
            // width under the same style, overflow and maxLines.
            textMeasurer.measure(
                text = AnnotatedString(it),
                style = style,
                overflow = overflow,
                softWrap = true,
                maxLines = maxLines,
                constraints = Constraints(),
                skipCache = false,
            ).size.width
        }
        val textModifier = if (minWidthPx != null) {
            // Converted with the current density: 120 px at density 2.0 gives 60.dp.
            modifier.widthIn(min = with(LocalDensity.current) { minWidthPx.toDp() })
        } else {
            modifier
        }
        Text(
            text = text,
            modifier = textModifier,
            overflow = overflow,
            maxLines = maxLines,
            minLines = minLines,
            style = style,
        )
    }

    /**
     * Same styling and no-ripple click as AutoplayButton, with a fixed skip icon.
     */
    @Composable
    fun SkipButton(
        modifier: Modifier,
        text: String,
        onClickAction: () -> Unit,
    ) {
        Row(
            modifier = modifier
                .background(Color.Black.copy(alpha = 0.3f), RoundedCornerShape(11.dp))
                .padding(horizontal = 8.dp, vertical = 4.dp)
                .noRippleClickable { onClickAction() },
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = text.uppercase(Locale.ROOT),
                color = Color.LightGray,
                fontSize = adaptiveSp(18f),
                fontFamily = AppFonts.primary,
            )
            Image(
                painter = painterResource(R.drawable.ic_skip),
                contentDescription = "skip button",
                modifier = Modifier.size(16.dp),
            )
        }
    }


    // The cookie date tokens: a time, a day of the month, a month name and a year.
    private val YEAR_PATTERN: Pattern = Pattern.compile("(\\d{2,4})[^\\d]*")
    /**
     * The trailing .* lets full names such as "November" match through their first three letters.
     */
    private val MONTH_PATTERN: Pattern = Pattern.compile("(?i)(jan|feb|mar|apr|may|jun|jul|aug|sep|oct|nov|dec).*")
    /**
     * One or two digits followed only by non-digits, so a four-digit year like 1994 never matches
     * as a day.
     */
    private val DAY_OF_MONTH_PATTERN: Pattern = Pattern.compile("(\\d{1,2})[^\\d]*")
    /**
     * Each part takes one or two digits, so "8:5:3" is accepted; ranges are checked later in
     * parseDateTime.
     */
    private val TIME_PATTERN: Pattern = Pattern.compile("(\\d{1,2}):(\\d{1,2}):(\\d{1,2})[^\\d]*")

    /**
     * Reads big-endian fields from buffer at its current position.
     */
    private class ByteBufferReader(val buffer: ByteBuffer) {
        // Negative counts move backwards; a target outside the buffer limit makes position throw
        // IllegalArgumentException.
        fun skip(count: Int) {
            buffer.position(buffer.position() + count)
        }

        // Masked to keep the 32-bit field unsigned in a Long, so all bits set reads as 4294967295
        // rather than -1.
        fun readUnsignedInt(): Long = buffer.getInt().toLong() and 0xFFFFFFFFL
    }

    /**
     * The emoji font request for a provider: its authority and package, the emoji font query and
     * the package's signatures.
     */
    @Suppress("DEPRECATION")
    private fun generateFontRequestFrom(providerInfo: ProviderInfo, packageManager: PackageManager): FontRequest {
        // getPackageInfo throws NameNotFoundException when the package is gone;
        // createDefaultEmojiConfig catches it.
        val authority = providerInfo.authority
        val packageName = providerInfo.packageName
        val signatures = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures
        val certificates = ArrayList<ByteArray>()
        // A null signatures array gives an empty certificate list.
        for (signature in signatures.orEmpty()) {
            certificates.add(signature.toByteArray())
        }
        // The certificates go in a single inner list, the one set the font request checks the
        // provider against.
        return FontRequest(authority, packageName, "emojicompat-emoji-font", listOf(certificates))
    }
}
