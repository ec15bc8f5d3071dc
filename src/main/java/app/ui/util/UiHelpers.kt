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
import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.capitalize
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.intl.Locale as TextLocale
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.util.Preconditions
import androidx.emoji2.text.FontRequestEmojiCompatConfig
import coil.compose.AsyncImage
import com.google.android.gms.internal.measurement.l1_2
import com.prinolix.ed.R
import com.prinolix.ed.profile.ProfileScreenViewModel
import activity.ActivityItem
import activity.ChatDialogueContent
import activity.DialogueActivityItem
import activity.ExerciseActivityContent
import activity.ExerciseActivityItem
import activity.QuizActivityContent
import activity.QuizActivityItem
import activity.StoryDialogueContent
import background.BackgroundPattern
import background.PatternBackground
import background.toAnnotatedString
import common.AppTheme
import common.ClickableSentence
import common.ProfileScreenLayout
import common.StyledButton
import common.UpdateNotice
import common.adaptiveSp
import common.hexToColor
import common.noRippleClickable
import common.resolveFile
import common.scaledDp
import common.scaledSp
import contentapi.GroupDto
import contentapi.SectionDto
import contentmodel.Footer
import contentmodel.Group
import contentmodel.Item
import contentmodel.Link
import contentmodel.Section
import contentmodel.Tab
import dialogue.DialogueLoaded
import dialogue.DialogueStateContent
import dialogue.DialogueViewModel
import imagemapping.ImageMappers
import lessonapi.LessonDto
import lessonapi.LessonTypesDto
import lessonapi.QuizDto
import lessoncard.CompletionBadgeContent
import lessoncard.LessonCardViewModel
import lessoncard.StartButtonContent
import lessoncharacter.CharacterButtonContent
import lessoncharacter.LessonCharacterViewModel
import lessonmap.LessonMapViewModel
import lessonmap.lessonMapItems
import lessonmodel.Answer
import lessonmodel.LessonModel
import lessonmodel.LessonProgress
import lessonmodel.LessonStep
import lessonmodel.LessonTypes
import lessonmodel.Question
import lessonmodel.Quiz
import lessonstate.ActiveCharacterState
import lessonstate.AvailableStatus
import lessonstate.CompletedStatus
import lessonstate.CompletionStatus
import lessonstate.HiddenState
import lessonstate.IdleCharacterState
import lessonstate.InProgressStatus
import lessonstate.LessonType
import lessonstate.PartlyVisibleState
import lessonstate.VisibilityState
import lessonstate.VisibleState
import mapping.Converters
import pageapi.PageDto
import pageapi.RecommendedSectionsDto
import pageapi.SavedSectionsDto
import pageapi.SectionListDto
import pagemodel.Page
import pagemodel.RecommendedSections
import pagemodel.SavedSections
import pagemodel.SectionList
import permissions.PermissionRequester
import profile.LoggedInUser
import profile.ProfileButtonLabel
import profile.ProfileUiState
import profile.copyUserId
import profilegrid.ProfileGridCells
import profilegrid.profileGridItems
import quiz.LabeledButton
import quiz.QuizResultButtonContent
import quiz.QuizResultViewModel
import quiz.ResourceImage
import quiz.ResultTitle
import strings.StringKey
import theme.AppColors
import app.theme.AppFonts
import theme.ButtonStyle
import app.theory4.TheorySentence
import theory.TheoryTableContent
import theory.TheoryTableModel
import tutorial.TutorialHint
import tutorial.TutorialStep
import java.io.File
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
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

object UiHelpers {

    @JvmField
    var reorderBarrierMethod: Method? = null

    @JvmField
    var inorderBarrierMethod: Method? = null

    @JvmField
    var barrierLookupDone = false

    const val maxDepth = 9

    @JvmField
    val lock = h2.j_2(false)

    @JvmField
    val closedSentinel = androidx.emoji2.text.u_2("CLOSED", 5)

    @JvmField
    val pool = o7.n_2(1)

    fun formatDate(timestamp: Long): String {
        // A new formatter is built per call, so no formatter state is shared between threads. The
        // output uses the default locale and time zone.
        val formatter = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
        return formatter.format(Date(timestamp))
    }

    /**
     * Any VisibilityState other than these three kinds throws NoWhenBranchMatchedException.
     */
    fun isVisibleState(newState: VisibilityState): Boolean {
        return when {
            newState == VisibleState || newState is PartlyVisibleState -> true
            newState == HiddenState -> false
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * For "a/b/c/d.png", this gives "cachefile_b_d.png", which uses the second-to-last segment,
     * not the immediate parent. A path without '/' gives "cachefile_d.png_d.png".
     */
    fun buildCacheFileName(filePath: String): String {
        val parentPath = filePath.substringBeforeLast("/", filePath)
        val directoryName = parentPath.substringBeforeLast("/", parentPath).substringAfterLast("/")
        val fileName = filePath.substringAfterLast("/")
        return "cachefile_" + directoryName + "_" + fileName
    }

    fun openAppSettings(context: ComponentActivity) {
        val packageName = context.packageName
        // The "package" URI opens the details page of this app's own package.
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            data = Uri.fromParts("package", packageName, null)
        }.also { context.startActivity(it) }
    }

    /**
     * Splits the input into tokens of date characters and fills each field from the first token
     * that matches its pattern. Any field still missing or out of range fails a require with
     * IllegalArgumentException.
     */
    fun parseDateTime(length: Int, string: String): Long {
        // Skips leading delimiters to the first token start; length itself is returned when there
        // is no token at all.
        var position = findTokenEnd(0, length, straightenTokens = false, string)
        val matcher = x40.k_2.m.matcher(string)
        var year = -1
        var month = -1
        var dayOfMonth = -1
        var hour = -1
        var minute = -1
        var second = -1
        while (position < length) {
            val tokenEnd = findTokenEnd(position + 1, length, straightenTokens = true, string)
            // The region limits the match to this token, and matches() needs the whole token to
            // fit the pattern.
            matcher.region(position, tokenEnd)
            // Branches are tried in this order, and a field that is already set is skipped. A
            // second token matching the same pattern can therefore fall through to a later field.
            when {
                hour == -1 && matcher.usePattern(x40.k_2.m).matches() -> {
                    hour = matcher.group(1)!!.toInt()
                    minute = matcher.group(2)!!.toInt()
                    second = matcher.group(3)!!.toInt()
                }
                dayOfMonth == -1 && matcher.usePattern(x40.k_2.l).matches() -> {
                    dayOfMonth = matcher.group(1)!!.toInt()
                }
                month == -1 && matcher.usePattern(x40.k_2.k).matches() -> {
                    val monthString = matcher.group(1)!!.lowercase(Locale.US)
                    // each month name takes four characters in the month pattern
                    month = x40.k_2.k.pattern().indexOf(monthString) / 4
                }
                year == -1 && matcher.usePattern(x40.k_2.j).matches() -> {
                    year = matcher.group(1)!!.toInt()
                }
            }
            // Moves past the token's delimiter to the start of the next token.
            position = findTokenEnd(tokenEnd + 1, length, straightenTokens = false, string)
        }

        // Two-digit years pivot at 70: 94 becomes 1994 and 5 becomes 2005. A year already at or
        // above 100 is kept as parsed.
        if (year in 70..99) year += 1900
        if (year in 0..69) year += 2000
        // A year that was never found is still -1 here, so it fails this check as well.
        require(year >= 1601)
        require(month != -1)
        require(dayOfMonth in 1..31)
        require(hour in 0..23)
        require(minute in 0..59)
        require(second in 0..59)

        // The field numbers are Calendar.YEAR, MONTH, DAY_OF_MONTH, HOUR_OF_DAY, MINUTE, SECOND
        // and MILLISECOND. With isLenient false, a day that does not exist in the month, such as
        // 31 for a 30-day month, is rejected instead of rolled into the next month.
        val calendar: Calendar = GregorianCalendar(y40.c_2.e).apply {
            isLenient = false
            set(1, year)
            set(2, month - 1)
            set(5, dayOfMonth)
            set(11, hour)
            set(12, minute)
            set(13, second)
            set(14, 0)
        }
        // In non-lenient mode, invalid field combinations throw IllegalArgumentException here
        // rather than at set().
        return calendar.timeInMillis
    }

    /**
     * Reads the font table directory to find the "meta" table, then the emoji data map inside it.
     * It throws IOException when there are more than 100 tables, when there is no "meta" table, or
     * when no data map has either emoji tag.
     */
    @Throws(IOException::class)
    fun readMetadata(mappedByteBuffer: MappedByteBuffer): t3.b_2 {
        // The duplicate has its own position, so seeking here leaves the caller's buffer position
        // unchanged.
        val byteBuffer: ByteBuffer = mappedByteBuffer.duplicate()
        val reader = jd.c_2(byteBuffer)
        reader.F(4)
        // The table count is an unsigned 16-bit field. The mask keeps counts of 0x8000 and above
        // positive instead of sign-extended.
        val tableCount = (reader.s as ByteBuffer).getShort().toInt() and 0xFFFF
        if (tableCount > 100) {
            throw IOException("Cannot read metadata.")
        }
        reader.F(6)
        var metaOffset = -1L
        var i = 0
        // Each table record is 16 bytes: tag, checksum, offset and length. Only the tag and offset
        // are used, and the scan stops at the first "meta" match.
        while (i < tableCount) {
            val tag = (reader.s as ByteBuffer).getInt()
            reader.F(4)
            val offset = reader.E()
            reader.F(4)
            // "meta" table tag
            if (tag == 1835365473) {
                metaOffset = offset
                break
            }
            i++
        }
        if (metaOffset != -1L) {
            // The seek is relative, so the distance is the table offset minus the current position
            // inside the directory.
            reader.F((metaOffset - (reader.s as ByteBuffer).position()).toInt())
            // Skips the "meta" header fields that come before its data-map count.
            reader.F(12)
            val dataMapCount = reader.E()
            var index = 0
            // Each data map record is tag, offset and length. Only the first record with an emoji
            // tag is used, and its length is read and ignored.
            while (index < dataMapCount) {
                val tag = (reader.s as ByteBuffer).getInt()
                val dataOffset = reader.E()
                reader.E()
                // "Emji" and "emji" data map tags
                if (tag != 1164798569 && tag != 1701669481) {
                    index++
                    continue
                }
                // Data map offsets are relative to the start of the "meta" table, not the file.
                // For example, metaOffset 4096 plus dataOffset 32 puts the block at byte 4128.
                byteBuffer.position((dataOffset + metaOffset).toInt())
                val metadataList = t3.b_2()
                // The font tables above are read big-endian, which is ByteBuffer's default. The
                // embedded metadata block is little-endian, so the order must change before the
                // root offset is read.
                byteBuffer.order(ByteOrder.LITTLE_ENDIAN)
                // The first int of the block is the root offset, counted from the block's own
                // start rather than from the file.
                val rootOffset = byteBuffer.getInt(byteBuffer.position())
                metadataList.b(byteBuffer.position() + rootOffset, byteBuffer)
                return metadataList
            }
        }
        throw IOException("Cannot read metadata.")
    }

    @Composable
    fun rememberPermissionLauncher(
        activity: ComponentActivity,
        onGranted: () -> Unit,
        permissionRequester: PermissionRequester,
    ): ManagedActivityResultLauncher<String, Boolean> {
        // A denial is handed to permissionRequester with the activity; a grant calls only
        // onGranted.
        return rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) onGranted() else permissionRequester.onPermissionDenied(activity)
        }
    }

    /**
     * Date characters are digits, ASCII letters, ':', control characters other than tab, and
     * anything from 0x7f up. Everything else counts as a delimiter. It returns length when the
     * wanted kind never appears from offset onward.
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
            // With straightenTokens false, it stops at the first date character, which is a token
            // start. With true, it stops at the first delimiter, which is the token end.
            if (isDateCharacter == !straightenTokens) return index
        }
        return length
    }

    /**
     * Hours are dropped and there is no zero padding: 3,725,000 ms is 3725 s, minutes (3725 %
     * 3600) / 60 = 2, seconds 5, so the result is "2:5".
     */
    fun formatDuration(millis: Int): String {
        val totalSeconds = millis / 1000
        val minutes = (totalSeconds % 3600) / 60
        val seconds = totalSeconds % 60
        return "$minutes:$seconds"
    }

    /**
     * Matches full month names in the default locale, case-sensitively. It returns 0 for the first
     * month, or -1 when no name matches.
     */
    fun monthIndex(monthString: String): Int {
        val months: Array<String> = DateFormatSymbols().months
        return months.indexOf(monthString)
    }

    /**
     * For "a/b/c/d.png", this gives "cachefile_a_b_d.png", built from the third-to-last and
     * second-to-last path segments and the file name. A path without '/' repeats the whole path
     * three times.
     */
    fun buildCacheFileKey(filePath: String): String {
        val parentPath = filePath.substringBeforeLast("/", filePath)
        val grandparentPath = parentPath.substringBeforeLast("/", parentPath)
        val fileName = grandparentPath.substringBeforeLast("/", grandparentPath).substringAfterLast("/")
        val extensionPath = filePath.substringBeforeLast("/", filePath)
        val extensionName = extensionPath.substringBeforeLast("/", extensionPath).substringAfterLast("/")
        val fullExtension = filePath.substringAfterLast("/")
        return "cachefile_" + fileName + "_" + extensionName + "_" + fullExtension
    }

    /**
     * A null handler gives null, not a proxy. interface_ must be an interface visible to this
     * object's class loader, or newProxyInstance throws IllegalArgumentException.
     */
    fun newProxy(interface_: Class<*>, handler: InvocationHandler?): Any? {
        if (handler == null) return null

        return interface_.cast(
            Proxy.newProxyInstance(UiHelpers::class.java.classLoader, arrayOf(interface_), handler)
        )
    }

    /**
     * Returns null when no provider resolves for the emoji font action, when none of them belongs
     * to a FLAG_SYSTEM application, or when building the request fails with NameNotFoundException.
     */
    fun createDefaultEmojiConfig(context: Context): FontRequestEmojiCompatConfig? {
        val factory = jd.c_2(null as l1_2?)
        val packageManager = context.packageManager
        Preconditions.checkNotNull(packageManager, "Package manager required to locate emoji font provider")

        val helper = factory.s as o6.a_2
        val providers = helper.L(packageManager, Intent("androidx.content.action.LOAD_EMOJI_FONT"))

        // only a provider installed with the system image is trusted
        var providerInfo: ProviderInfo? = null
        for (resolveInfo in providers) {
            val info = helper.H(resolveInfo as ResolveInfo)
            val applicationInfo = info?.applicationInfo
            if (applicationInfo != null &&
                (applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM) == ApplicationInfo.FLAG_SYSTEM
            ) {
                providerInfo = info
                break
            }
        }

        val fontRequest = if (providerInfo != null) {
            try {
                factory.x(providerInfo, packageManager)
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
     * From API 29 on, the call goes to e1.t.a.a. Below that, the Canvas barrier methods are looked
     * up once by reflection and cached in the static fields. When they are missing or
     * inaccessible, each call does nothing.
     */
    fun insertBarrier(
        canvas: Canvas,
        insertReorderBarrier: Boolean,
    ) {
        val sdkInt = Build.VERSION.SDK_INT
        if (sdkInt >= 29) {
            e1.t.a.a(canvas, insertReorderBarrier)
            return
        }
        // barrierLookupDone is set even when the lookup fails, so a failed lookup is never retried
        // and the methods stay null.
        if (!barrierLookupDone) {
            try {
                // On API 28 the lookup runs through a reflectively invoked getDeclaredMethod. A
                // NoSuchMethodException then arrives wrapped in InvocationTargetException, which
                // the catches below also handle.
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
                    reorderBarrierMethod = Canvas::class.java.getDeclaredMethod("insertReorderBarrier")
                    inorderBarrierMethod = Canvas::class.java.getDeclaredMethod("insertInorderBarrier")
                }
                reorderBarrierMethod?.isAccessible = true
                inorderBarrierMethod?.isAccessible = true
            } catch (unused: IllegalAccessException) {
            } catch (unused: InvocationTargetException) {
            } catch (unused: NoSuchMethodException) {
            }
            barrierLookupDone = true
        }
        // Exactly one of the two barriers is inserted per call, chosen by the flag. Failures are
        // swallowed and the draw continues without a barrier.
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
     * Returns an empty set when the platform class or method is absent, when the call returns
     * null, when it throws, or when any element is not an IntArray. The whole set is either used
     * as-is or discarded.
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

    @Composable
    fun ScrollToRequiredSection(
        viewModel: LessonMapViewModel,
        requiredScroll: MutableState<Boolean>,
        currentType: Int,
        modifier: Modifier,
    ) {
        val listState = rememberLazyListState()
        // On tablets a fixed width of 410 is used in place of the real screen width.
        val screenWidth = if (ProfileScreenLayout.isTablet()) 410f else LocalConfiguration.current.screenWidthDp.toFloat()
        LazyColumn(
            modifier = modifier,
            state = listState,
            reverseLayout = true,
            userScrollEnabled = false,
        ) {
            lessonMapItems(viewModel, screenWidth)
        }
        // The list is reversed, so item 0 sits at the bottom. The flag is cleared after one forced
        // scroll so a later launch does not jump again.
        LaunchedEffect(viewModel) {
            if (requiredScroll.value) {
                listState.scrollToItem(0)
                requiredScroll.value = false
            }
        }
        LaunchedEffect(viewModel) {
            viewModel.restoreScroll(listState)
        }
    }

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
            val uppercaseText = text.uppercase(Locale.ROOT)
            Text(
                text = uppercaseText,
                color = Color.LightGray,
                fontSize = adaptiveSp(18f),
                fontFamily = AppFonts.primary,
            )
            Image(
                painter = painterResource(if (autoscrollState.value) R.drawable.ic_stop else R.drawable.ic_play),
                contentDescription = "autoplay button",
                modifier = Modifier.size(16.dp),
            )
        }
    }

    @Composable
    fun ProfileContent(
        modifier: Modifier,
        viewModel: ProfileScreenViewModel,
    ) {
        Column(
            modifier = modifier.padding(bottom = 30.dp),
            verticalArrangement = Arrangement.spacedBy(28.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            UpdateNotice(
                viewModel.strings.get(StringKey.use_latest),
                viewModel.strings,
                viewModel.updateState,
                { viewModel.onUpdateClick() },
            )
            // weight(1f) gives the grid whatever height the notice and the button leave.
            LazyVerticalGrid(
                columns = ProfileGridCells(),
                modifier = Modifier.weight(1f).fillMaxWidth(),
                verticalArrangement = Arrangement.Center,
                horizontalArrangement = Arrangement.Center,
            ) {
                profileGridItems(viewModel)
            }
            StyledButton(
                style = ButtonStyle.Primary,
                onClick = { viewModel.onLogoutClick() },
            ) {
                ProfileButtonLabel(viewModel)
            }
        }
    }

    @Composable
    fun TheoryTable(
        modifier: Modifier = Modifier,
        theoryTable: TheoryTableModel,
        orchestrationScope: ((Any) -> Unit)? = null,
    ) {
        AppTheme {
            TheoryTableContent(modifier, theoryTable, orchestrationScope)
        }
    }

    @Composable
    fun DialogueDisplay(
        viewModel: DialogueViewModel,
    ) {
        Box(modifier = Modifier.fillMaxSize()) {
            val uiState = viewModel.uiState
            Crossfade(
                targetState = uiState.value,
                modifier = Modifier.fillMaxSize().systemBarsPadding(),
                label = "DialogueDisplayScreen",
            ) { state ->
                DialogueStateContent(state)
            }
            // Autoplay controls appear only once the dialogue has loaded and autoplayState is
            // non-null. The hint shows only at the AUTO_PLAY tutorial step.
            if (uiState.value is DialogueLoaded) {
                val autoplayState = viewModel.autoplayState
                if (autoplayState != null) {
                    Column(
                        modifier = Modifier
                            .align(Alignment.TopStart)
                            .padding(start = 16.dp, top = 8.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        AutoplayButton(
                            Modifier,
                            viewModel.strings.get(StringKey.autoplay),
                            autoplayState,
                        ) { viewModel.toggleAutoplay() }
                        val tutorialStep = viewModel.tutorial?.step?.value
                        if (tutorialStep == TutorialStep.AUTO_PLAY) {
                            TutorialHint(
                                Modifier.widthIn(max = 244.dp),
                                Converters.localizedString(R.string.dialogue_autoplay_tutorial_hint, LocalContext.current),
                                0.15f,
                                0.15f,
                                0.15f,
                                false,
                            )
                        }
                    }
                }
            }
        }
    }

    @Composable
    fun DirectoryPreview(
        directoryPath: String,
        modifier: Modifier,
    ) {
        val screenWidth = if (ProfileScreenLayout.isTablet()) 410 else LocalConfiguration.current.screenWidthDp
        val gradientColors = floatArrayOf(0.0f, 0.25f, 0.6f, 1.0f).map { alpha ->
            Color(0xFFFCFBFD).copy(alpha = alpha)
        }
        Box(modifier = modifier) {
            val directoryFile = resolveFile(File(LocalContext.current.filesDir, directoryPath))
            // The image is three times the screen width tall and is cropped to fill that height.
            AsyncImage(
                model = directoryFile,
                contentDescription = null,
                modifier = Modifier.height((screenWidth.toFloat() * 3).dp),
                contentScale = ContentScale.Crop,
            )
            // The reversed gradient is opaque at the top edge and fades downward. The bottom box
            // fades the other way, so both ends blend into the background color.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(scaledDp(200f))
                    .background(Brush.verticalGradient(gradientColors.reversed()))
                    .align(Alignment.TopCenter)
            )
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(scaledDp(200f))
                    .background(Brush.verticalGradient(gradientColors))
                    .align(Alignment.BottomCenter)
            )
        }
    }

    @Composable
    fun QuizResultsSection(
        viewModel: QuizResultViewModel,
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .noRippleClickable { viewModel.onScreenClick() }
        ) {
            AvatarSection(viewModel, Modifier)
            val strings = viewModel.strings
            // The "@" in the localized string is replaced with the outcome's second value, and the
            // first letter is capitalized for the current locale.
            ResultTitle(
                Modifier.align(Alignment.TopCenter),
                strings.get(StringKey.quiz_result_count)
                    .replace("@", viewModel.quizResult.outcome().second)
                    .capitalize(TextLocale.current),
            )
            Box(
                modifier = Modifier
                    .fillMaxHeight(0.5f)
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter)
            ) {
                LabeledButton(strings.get(StringKey.prinolix)) {
                    QuizResultButtonContent(viewModel)
                }
            }
        }
    }

    @Composable
    fun AvatarSection(
        viewModel: QuizResultViewModel,
        modifier: Modifier,
    ) {
        Box(
            modifier = modifier.fillMaxWidth().fillMaxHeight(),
            contentAlignment = Alignment.Center,
        ) {
            val quizResult = viewModel.quizResult
            val imageRes = if (quizResult.outcome().first) 2131231303 else 2131231314
            val imageModifier = Modifier.align(Alignment.TopEnd)
            // When the outcome's first value is false, the image is pushed 60 dp further down.
            ResourceImage(
                if (!quizResult.outcome().first) imageModifier.padding(top = 60.dp) else imageModifier,
                imageRes,
            )
        }
    }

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
        // Lets the text grow past its own width up to the measured width of minWidthText, so texts
        // that swap values keep a stable width.
        val textMeasurer = rememberTextMeasurer()
        // the sample text sets the smallest width the text may take
        val minWidthPx = minWidthText?.let {
            // Empty Constraints() means unbounded width, so the measured width is the sample's
            // natural width, wrapped only by maxLines.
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

    @Composable
    fun ProfileScreen(
        viewModel: ProfileScreenViewModel,
    ) {
        val clipboardManager = LocalClipboardManager.current
        val context = LocalContext.current
        val fontSize = remember { mutableStateOf(25f) }
        val readyToDraw = remember { mutableStateOf(false) }
        // Nothing is drawn until readyToDraw is set, so the shrinking font sizes tried below never
        // show on screen.
        Row(
            modifier = Modifier
                .padding(horizontal = 10.dp)
                .padding(top = 64.dp)
                .drawWithContent { if (readyToDraw.value) drawContent() },
            horizontalArrangement = Arrangement.spacedBy(scaledDp(8f)),
            verticalAlignment = Alignment.Bottom,
        ) {
            val userState: ProfileUiState = viewModel.uiState.value
            Column(
                modifier = Modifier
                    .weight(1f)
                    .noRippleClickable { copyUserId(userState, clipboardManager, context) }
                    .padding(bottom = 16.dp)
            ) {
                Column(horizontalAlignment = Alignment.End) {
                    if (userState is LoggedInUser) {
                        Box {
                            Icon(
                                painter = painterResource(R.drawable.copy),
                                contentDescription = null,
                                modifier = Modifier.align(Alignment.Center),
                                tint = Color(0xFF7A7A7A),
                            )
                        }
                    }
                    val name = if (userState is LoggedInUser) {
                        userState.name
                    } else {
                        viewModel.strings.get(StringKey.guest)
                    }
                    Text(
                        text = AnnotatedString(name),
                        color = AppColors.text,
                        fontSize = fontSize.value.sp,
                        fontFamily = AppFonts.primary,
                        textAlign = TextAlign.Start,
                        lineHeight = fontSize.value.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        onTextLayout = { result ->
                            if (result.didOverflowWidth) {
                                // Each overflowing layout shrinks the font by 10% and lays out
                                // again: 25, then 22.5, then 20.25, until the name fits on one
                                // line.
                                fontSize.value = fontSize.value * 0.9f
                            } else {
                                readyToDraw.value = true
                            }
                        },
                    )
                }
                val titleName = viewModel.selectedTitle.value?.title?.name
                if (titleName != null) {
                    val titleColor = viewModel.selectedTitle.value?.colors?.hex?.let { hexToColor(it) }
                    EditableField(viewModel, titleName, titleColor)
                }
            }
            Box(contentAlignment = Alignment.Center) {
                val avatarPath = viewModel.selectedAvatar.value?.avatar?.path
                if (avatarPath != null) {
                    val avatarFile = resolveFile(File(LocalContext.current.filesDir, avatarPath))
                    val backgroundHex = viewModel.selectedAvatar.value?.colors?.hex
                    AsyncImage(
                        model = avatarFile,
                        contentDescription = null,
                        modifier = Modifier
                            .size(84.dp)
                            .clip(CircleShape)
                            .background(hexToColor(backgroundHex))
                            .noRippleClickable { viewModel.onAvatarClick() },
                    )
                } else {
                    ResourceImage(
                        Modifier
                            .size(84.dp)
                            .clip(CircleShape)
                            .border(2.dp, Color(0xFF7A7A7A), CircleShape)
                            .noRippleClickable { viewModel.onAvatarClick() },
                        R.drawable.ic_prinolix_avatar,
                    )
                    Box(
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .padding(top = scaledDp(5f))
                            .size(scaledDp(20f))
                            .background(Color(0xFF7A7A7A), RoundedCornerShape(scaledDp(10f))),
                    ) {
                        Icon(
                            painter = painterResource(R.drawable.ic_edit),
                            contentDescription = null,
                            modifier = Modifier.align(Alignment.Center),
                            tint = Color(0xFFF8EDC9),
                        )
                    }
                }
            }
        }
    }

    /**
     * Places the character at the last lesson's point. The point's x and y are scaled by the
     * screen width in dp.
     */
    @Composable
    fun AutoscrollControls(
        lessonsViewModel: LessonCharacterViewModel,
        changeAutoscrollVisibility: (Boolean) -> Unit,
        autoscrollState: Boolean,
    ) {
        val lessonMap = lessonsViewModel.lessonMap
        val x = lessonMap.lessons.lastOrNull()?.position?.point?.x ?: 0f
        val y = lessonMap.lessons.lastOrNull()?.position?.point?.y ?: 0f
        val characterState = lessonMap.characterState.collectAsState()
        val screenWidthDp = LocalConfiguration.current.screenWidthDp
        // x is a percentage of the width: with 400 dp and x 50, 400 * 50 / 100 - 18 = 182.
        val offsetX = screenWidthDp * x / 100 - 18f
        // screenWidthDp / 100 is integer division before y is applied: 411 dp gives 4 * 5 = 20, so
        // y 10 gives 200 - 70 = 130.
        val offsetY = screenWidthDp / 100 * 5 * y - 70f
        val screenHeightPx = with(LocalDensity.current) { LocalConfiguration.current.screenHeightDp.dp.toPx() }
        val bounce = remember { Animatable(20f) }
        val isOnScreen = remember { mutableStateOf(false) }
        Box(
            modifier = Modifier
                .offset(scaledDp(offsetX), scaledDp(offsetY))
                .onGloballyPositioned { coordinates ->
                    val visible = coordinates.positionInRoot().y in 0f..screenHeightPx
                    // The callback fires only on a change of visibility, and it receives true when
                    // the character has left the vertical screen range.
                    if (isOnScreen.value != visible) {
                        isOnScreen.value = visible
                        changeAutoscrollVisibility(!visible)
                    }
                }
        ) {
            Image(
                painter = painterResource(2131231322),
                contentDescription = "",
                modifier = Modifier
                    .height(112.dp)
                    .width(102.dp)
                    .offset((-bounce.value).dp, bounce.value.dp),
            )
            // A done state keeps Tertiary. Among the other states, idle gets Primary, active gets
            // Secondary, and any other state also keeps Tertiary.
            var buttonStyle = ButtonStyle.Tertiary
            if (!characterState.value.isDone()) {
                val state = characterState.value
                if (state is IdleCharacterState) {
                    buttonStyle = ButtonStyle.Primary
                } else if (state is ActiveCharacterState) {
                    buttonStyle = ButtonStyle.Secondary
                }
            }
            StyledButton(
                modifier = Modifier.offset((-26).dp, 50.dp),
                style = buttonStyle,
                shape = CircleShape,
                elevation = 1.8f,
                onClick = { lessonsViewModel.onCharacterClick(characterState.value) },
            ) {
                CharacterButtonContent(characterState.value)
            }
            Row(
                modifier = Modifier
                    .align(Alignment.BottomStart)
                    .offset((-40).dp, 10.dp)
                    .rotate(12f),
                horizontalArrangement = Arrangement.spacedBy(30.dp),
                verticalAlignment = Alignment.Top,
            ) {
                Image(
                    painter = painterResource(2131231323),
                    contentDescription = "",
                    modifier = Modifier.width(36.dp).height(38.dp),
                )
                Image(
                    painter = painterResource(2131231324),
                    contentDescription = "",
                    modifier = Modifier.width(36.dp).height(38.dp),
                )
            }
            // The animation runs from 20 to 0 and back, 1000 ms each way, and never ends. The
            // image shifts left and down by the current value in dp.
            LaunchedEffect(Unit) {
                bounce.animateTo(0f, infiniteRepeatable(tween(1000), RepeatMode.Reverse))
            }
            if (autoscrollState && lessonMap.characterState.value.isHintVisible()) {
                o7.h_2.s(Modifier.offset(20.dp, 60.dp), false, 32)
            }
        }
    }

    @Composable
    fun ProgressIndicator(
        viewModel: LessonCardViewModel,
        enabled: Boolean,
    ) {
        StyledButton(
            modifier = Modifier,
            style = ButtonStyle.Primary,
            shape = RoundedCornerShape(14.dp),
            elevation = 0f,
            onClick = { viewModel.onStartClick() },
            enabled = enabled,
        ) {
            StartButtonContent()
        }
    }

    @Composable
    fun CompletionBadge(
        viewModel: LessonCardViewModel,
        completionStatus: CompletionStatus,
    ) {
        // Every status other than completed or in progress is shown with the primary style.
        val style = when (completionStatus) {
            is CompletedStatus -> ButtonStyle.Tertiary
            is InProgressStatus -> ButtonStyle.Secondary
            else -> ButtonStyle.Primary
        }
        StyledButton(
            modifier = Modifier,
            style = style,
            shape = CircleShape,
            elevation = 1.8f,
        ) {
            CompletionBadgeContent(viewModel, completionStatus)
        }
    }

    @Composable
    fun LessonHeader(
        viewModel: LessonCardViewModel,
    ) {
        val lesson = viewModel.lesson
        val completionStatus = lesson.completionStatus.collectAsState()
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .noRippleClickable { viewModel.onCardClick() },
            contentAlignment = Alignment.Center,
        ) {
            PatternBackground(BackgroundPattern.LESSON_CARD, Modifier.matchParentSize())
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                CompletionBadge(viewModel, completionStatus.value)
                Text(
                    text = lesson.title.uppercase(Locale.ROOT),
                    modifier = Modifier
                        .padding(start = 16.dp)
                        .padding(vertical = 26.dp),
                    color = Color(0xFF302F2E),
                    fontSize = 24.sp,
                    fontFamily = AppFonts.primary,
                )
                Spacer(Modifier.weight(1f))
                // The start button appears only for available lessons, and isStartEnabled decides
                // whether it responds.
                if (completionStatus.value is AvailableStatus) {
                    ProgressIndicator(viewModel, viewModel.isStartEnabled.value)
                }
            }
        }
    }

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
                contentDescription = "autoplay button",
                modifier = Modifier.size(16.dp),
            )
        }
    }

    @Composable
    fun EditableField(
        viewModel: ProfileScreenViewModel,
        text: String,
        color: Color?,
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(scaledDp(6f), Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A title with no color falls back to Color.Blue.
            Box(
                modifier = Modifier
                    .noRippleClickable { viewModel.onTitleClick() }
                    .background(color ?: Color.Blue, RoundedCornerShape(12.dp)),
            ) {
                Text(
                    text = text,
                    modifier = Modifier.padding(horizontal = 12.dp, vertical = 2.dp),
                    color = Color.LightGray,
                    fontSize = scaledSp(14f),
                    fontFamily = AppFonts.secondary,
                )
            }
            Icon(
                painter = painterResource(R.drawable.ic_edit),
                contentDescription = null,
                tint = Color(0xFF7A7A7A),
            )
        }
    }

    @Composable
    fun TheorySentenceText(
        modifier: Modifier = Modifier,
        theorySentence: TheorySentence,
        color: Color = Color(0xFF3B2A7A),
        maxLines: Int = 5,
        fontSize: TextUnit = scaledSp(16f),
        fontFamily: FontFamily = AppFonts.sentence,
        orchestrationScope: ((Any) -> Unit)? = null,
    ) {
        val parts = theorySentence.parts
        val hasHighlightedPart = parts?.any { it?.style?.isHighlighted() == true } ?: false
        // Highlighted parts need the taller line height of 32 instead of 18. A null parts list
        // renders empty text.
        val lineHeight = if (hasHighlightedPart) scaledSp(32f) else scaledSp(18f)
        ClickableSentence(
            text = if (parts != null) toAnnotatedString(parts) else AnnotatedString(""),
            modifier = modifier,
            lineHeight = lineHeight,
            maxLines = maxLines,
            color = color,
            fontFamily = fontFamily,
            fontSize = fontSize,
            onClick = orchestrationScope,
        )
    }

    @Composable
    fun ActivityContent(
        modifier: Modifier,
        item: ActivityItem,
    ) {
        Box(modifier = modifier) {
            when (item) {
                is QuizActivityItem -> QuizActivityContent(item)
                is ExerciseActivityItem -> ExerciseActivityContent(item, Modifier)
                is DialogueActivityItem -> {
                    // Picks the layout by enum ordinal, so reordering the dialogue type constants
                    // changes which view is shown. Ordinals other than 0 and 2 draw nothing.
                    when (item.dialogue.dialogueType.ordinal) {
                        0 -> ChatDialogueContent(item, Modifier)
                        2 -> StoryDialogueContent(item, Modifier)
                        else -> {}
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Walks the segment chain from start and returns the first segment reached once the loop
     * condition fails. It can also return closedSentinel, so the return type is Any and callers
     * must compare against closedSentinel before casting. The chain is only ever extended at a
     * null next link. Several threads may call this at once on the same chain.
     */
    fun findOrCreateSegment(
        start: m40.x_2,
        id: Long,
        createNewSegment: (Long, m40.x_2) -> m40.x_2,
    ): Any {
        @Suppress("UNCHECKED_CAST")
        val nextUpdater = m40.d_2.s as AtomicReferenceFieldUpdater<Any, Any?>
        var current = start
        while (current.H < id || current.c()) {
            val next = nextUpdater.get(current)
            // A closed chain ends in closedSentinel instead of null. Nothing is created past it,
            // and the sentinel itself is returned.
            if (next === closedSentinel) {
                return closedSentinel
            }
            var nextSegment = next as m40.x_2?
            if (nextSegment == null) {
                // The candidate gets H one past current. It is only a candidate until the
                // compare-and-set below links it; if another thread links first, this object is
                // dropped.
                nextSegment = createNewSegment(current.H + 1L, current)
                var linked: Boolean
                while (true) {
                    // Links the candidate only while the next field is still null. The inner loop
                    // exits as soon as the field reads non-null, so it never overwrites a segment
                    // or sentinel linked by another thread.
                    if (nextUpdater.compareAndSet(current, null, nextSegment)) {
                        linked = true
                        break
                    }
                    if (nextUpdater.get(current) != null) {
                        linked = false
                        break
                    }
                }
                // Lost the race. The loop repeats from the same current and re-reads next, which
                // now holds the other thread's segment or the sentinel.
                if (!linked) {
                    continue
                }
                if (current.c()) {
                    current.d()
                }
            }
            current = nextSegment
        }
        return current
    }

    fun toLessonModel(last: LessonDto, segments: ArrayList<Any>): LessonModel {
        val progressDto = last.progress
        // A lesson without progress maps to null progress, not to an empty one.
        val progress = if (progressDto != null) {
            val steps = progressDto.steps.map { step -> LessonStep(step.id, step.count) }
            LessonProgress(progressDto.id, progressDto.count, steps)
        } else {
            null
        }
        return LessonModel(last.position, last.id, Converters.toStatus(last.status), progress, segments)
    }

    /**
     * A missing types list turns every flag off, the same as a list that names no types.
     */
    fun toPracticeFilter(response: LessonTypesDto, stream: Int): LessonTypes {
        val types = response.types
        return LessonTypes(
            stream,
            types?.contains(LessonType.PRACTICE.id) ?: false,
            types?.contains(LessonType.DIALOGUE.id) ?: false,
            types?.contains(LessonType.THEORY.id) ?: false,
        )
    }

    fun mapSection(it: SectionDto): Section {
        val image = it.image?.let { dto -> ImageMappers.toImage(dto) }
        // A missing count becomes 0.
        val items = it.items.map { item -> Item(item.id, item.order, item.count ?: 0, item.kind) }
        val footerDto = it.footer
        val footer = if (footerDto != null) {
            Footer(footerDto.image?.let { dto -> ImageMappers.toImage(dto) }, footerDto.text)
        } else {
            null
        }
        val icon = it.icon?.let { dto -> ImageMappers.toImage(dto) }
        return Section(it.id, it.parentId, it.title, image, items, it.description, footer, icon)
    }

    fun mapBundle(it: PageDto): Page {
        val tabs = it.tabs.map { tab -> Tab(tab.id, tab.count) }
        val sections = it.sections.map { section -> mapSection(section) }
        val groups = it.groups.map { group: GroupDto ->
            val image = group.image?.let { dto -> ImageMappers.toImage(dto) }
            val items = group.items.map { item -> Item(item.id, item.order, item.count ?: 0, item.kind) }
            val links = group.links.map { link -> Link(link.id, link.title, link.url) }
            Group(group.id, image, items, links)
        }
        return Page(it.id, tabs, sections, groups)
    }

    fun mapQuiz(quiz: QuizDto, segment: Int): Quiz {
        val questions = quiz.questions.map { question ->
            Question(question.id, question.answered, question.exercise?.let { Converters.toExercise(it) })
        }
        // Null answers map to an empty list; a question without an exercise keeps null.
        val answers = quiz.answers?.map { answer -> Answer(answer.id, answer.count, answer.correct) }
        return Quiz(segment, questions, answers ?: emptyList())
    }

    fun mapSectionList(it: SectionListDto): SectionList {
        return SectionList(it.sections.map { section -> mapSection(section) })
    }

    fun mapListOfItems(result: SavedSectionsDto): SavedSections {
        return SavedSections(result.sections.map { section -> mapSection(section) })
    }

    fun mapItemsResponse(recommendation: RecommendedSectionsDto): RecommendedSections {
        return RecommendedSections(recommendation.sections.map { section -> mapSection(section) })
    }
}
