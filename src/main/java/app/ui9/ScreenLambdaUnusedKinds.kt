/*
 * Turns a stored target and kind number into one of several behaviours behind a single invoke(p1,
 * p2) entry. Kind 4 passes the target to a helper, kinds 5 and 18 handle drag events, and kind 11
 * posts a list task to a background executor. Every other kind is treated as composable content:
 * composeContent first runs a shared skip check, then picks the UI for the kind. That UI is plain
 * or styled text, an icon, or a column or box whose node is emitted by hand. Each branch casts the
 * target to the type it expects, so a target and kind that do not match fail with a cast exception
 * when the branch runs.
 */
package app.ui9

// Kinds of ScreenLambda that no code of the app creates (only kind 27 is built, by
// SceneScreenViewModel), moved here unchanged from ScreenLambda.kt and kept out of the build: their
// targets (type-fast, reward, pronunciation, counter, token history, toolbar, progress, dialogue and
// alert-button states, MainActivity's content, drag handlers) name classes and helpers that exist
// nowhere in the app, and their Compose bodies are decompiled composer code that a plain
// Function2 cannot call as @Composable. They go back into ScreenLambda once a caller needs them.

import alerts.AlertButtonAlias
import android.os.Build
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.material.Text
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.layout.modifierMaterializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import com.prinolix.ed.MainActivity
import com.prinolix.ed.home.foreground.certificate.CertificateScreenViewModel
import com.prinolix.ed.home.foreground.scene.scene.SceneScreenViewModel
import content.ContentRootLambda
import counter.AnimationStateAlias
import counter.CountSelection
import dates.DateFormatter
import device.DeviceSize
import dialogue.DialogueStateAlias
import dialogueframe.ContentHolderAlias
import app.components.AppComponents
import executors.TaskExecutors
import gestures.DragHandlerAlias
import icons.IconViews
import intl.AppLocale
import java.util.Locale
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlin.reflect.KFunction
import layouts.LayoutOutlines
import localization.LocalizationKey
import unnamed.ViewStateHelpers
import picker.CountPicker
import progress.ProgressHolderAlias
import pronunciation.PronunciationStateAlias
import quiz.QuizChapterStateAlias
import resources.ComposeResources
import reward.RewardStateAlias
import routes.Routes
import runner.ActionRunnerFactory
import app.scene6.ActionLambda
import app.scene.click.SceneClickHandler
import slider.FloatStateHolder
import status.ViewStateAlias
import statusheader.StatusHeaderState
import steps.RunnerStep
import tasks.IndexedTask
import theme.AppColors
import app.theme.AppFonts
import theme.ThemeWrapperAlias
import tokens.TokenHistoryStateAlias
import toolbar.ToolbarUiStateAlias
import typefast.TypeFastViewModelAlias
import app.ui3.ArcadeComposables

/**
 * The kind is fixed when the object is built and chooses both how invoke reads p1 and p2 and what
 * type the target must have. The same object is never switched between kinds.
 */
class ScreenLambdaUnusedKinds(val target: Any?, val kind: Int) {
    /**
     * The meaning of p1 and p2 depends on the kind. For 5 and 18 they are a PointerInputChange and
     * an Offset. For 11 only p2 is read, as a nullable Int count. For every other kind they are a
     * Composer and a Number of flag bits. Each listed composable kind takes exactly the same path
     * as the else branch, so a new composable kind needs a branch in composeContent, not here.
     * Kind 4 returns null, and every other kind returns Unit.
     */
    fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        4 -> run {
            // The target is handed over without a cast, so this kind puts no type rule on it here.
            ViewStateHelpers.touch(target)
            null
        }
        // Kinds 5 and 18 share this entry, and onDrag picks the behaviour by kind again.
        5, 18 -> onDrag(p1 as PointerInputChange, p2 as Offset)
        // p1 is ignored. p2 may be null at the cast, and the target must be a List or the cast
        // throws before any task is built.
        11 -> run {
            val count = p2 as Int?
            val items = target as List<*>
            val task = IndexedTask(count, 18, items)
            // Any exception from getting the executor or from execute is caught and dropped. When
            // that happens the task does not run and the caller still gets Unit, with no sign of
            // the failure.
            try {
                TaskExecutors.background().execute(task)
            } catch (e: Exception) {
            }
        }
        // p2 may be any Number and is narrowed with toInt. A null p2 or a non-Number p2 throws at
        // the cast before composeContent runs.
        12 -> composeContent(p1 as Composer, (p2 as Number).toInt())
        13 -> composeContent(p1 as Composer, (p2 as Number).toInt())
        14 -> composeContent(p1 as Composer, (p2 as Number).toInt())
        15 -> composeContent(p1 as Composer, (p2 as Number).toInt())
        16 -> composeContent(p1 as Composer, (p2 as Number).toInt())
        17 -> composeContent(p1 as Composer, (p2 as Number).toInt())
        19 -> composeContent(p1 as Composer, (p2 as Number).toInt())
        20 -> composeContent(p1 as Composer, (p2 as Number).toInt())
        21 -> composeContent(p1 as Composer, (p2 as Number).toInt())
        22 -> composeContent(p1 as Composer, (p2 as Number).toInt())
        23 -> composeContent(p1 as Composer, (p2 as Number).toInt())
        24 -> composeContent(p1 as Composer, (p2 as Number).toInt())
        25 -> composeContent(p1 as Composer, (p2 as Number).toInt())
        26 -> composeContent(p1 as Composer, (p2 as Number).toInt())
        28 -> composeContent(p1 as Composer, (p2 as Number).toInt())
        else -> composeContent(p1 as Composer, (p2 as Number).toInt())
    }

    /**
     * The change argument is never read, and only the drag offset drives the result. Kind 5 passes
     * the whole offset to the drag handler. Any other kind reaching here, which from invoke is
     * kind 18, moves a slider value using only the x part.
     */
    fun onDrag(change: PointerInputChange, dragAmount: Offset) {
        when (kind) {
        5 -> (target as DragHandlerAlias).onDrag(dragAmount)
        else -> run {
            val st = target as FloatStateHolder
            // The horizontal drag becomes a fraction of the track size and is added to the current
            // value, kept within 0..1. Size 200 at value 0.5 with dx 50 gives 0.75. With dx 150 it
            // gives 1.25, which is held at 1. This expects a positive size.
            val nv = dragAmount.x / st.size.value + st.value.value
            // The clamped value is written back to the same state it was read from, so the next
            // drag starts from the held value. At size 200, a value held at 1 followed by dx -20
            // gives 0.9 straight away.
            st.value.value = if (nv > 1f) 1f else if (nv < 0f) 0f else nv
        }
        }
    }

    /**
     * The int argument only feeds the skip check. The rest of the body depends on the kind and on
     * the target, which each branch casts to its own type.
     */
    fun composeContent(composer: Composer, int: Int) {
        // This skip check runs before any kind is dispatched, so a skipped call draws nothing for
        // every composable kind. The mask 0xb keeps bits 0, 1 and 3. The group is skipped only
        // when bit 1 alone is set among them and the composer allows skipping. For example, 6 and
        // 0xb is 2, so it skips; 3 and 0xb is 3, so it composes.
        if ((int and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        when (kind) {
        15 -> run {
            val modifier = Modifier.fillMaxWidth()
            // The device size is asked for again for each dimension. The value returned by the
            // scaled call is not read, and the padding uses the literal of the chosen branch. A
            // small device gets 15 dp horizontal and 7 dp vertical padding, and other devices get
            // 18 dp and 8 dp.
            val horizontalPadding = when (AppComponents.getDeviceSize(composer)) {
                DeviceSize.SMALLDEVICE -> {
                    ViewStateHelpers.scaledDimensionGroup(composer, -638563528, 15f, composer, 6, false)
                    15f
                }
                else -> {
                    ViewStateHelpers.scaledDimensionGroup(composer, -638563397, 18f, composer, 6, false)
                    18f
                }
            }
            val verticalPadding = when (AppComponents.getDeviceSize(composer)) {
                DeviceSize.SMALLDEVICE -> {
                    ViewStateHelpers.scaledDimensionGroup(composer, -638563233, 7f, composer, 6, false)
                    7f
                }
                else -> {
                    ViewStateHelpers.scaledDimensionGroup(composer, -638563104, 8f, composer, 6, false)
                    8f
                }
            }
            val paddedModifier = modifier.padding(horizontal = horizontalPadding.dp, vertical = verticalPadding.dp)
            val vm = target as TypeFastViewModelAlias
            // The round is read once into a local, so the null check and the readAloud check see
            // the same value.
            val round = vm.round
            // Only a present round that is not read aloud uses the first-round task. A missing
            // round falls to the second-round text.
            val task = if (round != null && !round.readAloud) {
                // The first-round text comes from localizationService.get, while the other case
                // goes through vm.textFor. The two texts come through different lookups.
                vm.localizationService.get(LocalizationKey.type_fast_first_round_task)
            } else {
                vm.textFor(LocalizationKey.type_fast_second_round_task)
            }
            val fontFamily = AppFonts.task
            val lineHeight = when (AppComponents.getDeviceSize(composer)) {
                DeviceSize.SMALLDEVICE -> LayoutOutlines.scaledSpGroup(composer, -638562421, 18f, composer, false)
                else -> LayoutOutlines.scaledSpGroup(composer, -638562303, 22f, composer, false)
            }
            val fontSize = when (AppComponents.getDeviceSize(composer)) {
                DeviceSize.SMALLDEVICE -> LayoutOutlines.scaledSpGroup(composer, -638562152, 16f, composer, false)
                else -> LayoutOutlines.scaledSpGroup(composer, -638562034, 20f, composer, false)
            }
            // The text is start-aligned in the primary text colour. A small device gets 16 sp text
            // on an 18 sp line height, and other devices get 20 sp on 22 sp.
            Text(task, paddedModifier, AppColors.primaryText, fontSize, null, null, fontFamily, 0L, null, TextAlign.Start,
                lineHeight, 0, false, 0, 0, null, null, composer, 0, 0, 129456)
        }
        12 -> run {
            // The runner is built with no steps and is handed to the ContentRootLambda of kind 13
            // that the themed wrapper composes.
            val runner = ActionRunnerFactory.create(emptyArray<RunnerStep>(), composer)
            val activity = target as MainActivity
            ThemeWrapperAlias.themedContent(false,
                ComposeResources.lambdaFor(composer, -1452174799, ContentRootLambda(activity, 13, runner)), composer, 48, 1)
            activity.wireContent(composer, 8)
            // Notification permission is a runtime permission only from API 33, so older devices
            // skip the request. 123 is the request code returned with the result.
            if (Build.VERSION.SDK_INT >= 33) {
                // The request is made once when this content is first composed, not on recomposition.
                if (composer.rememberedValue() == Composer.Empty) {
                    composer.updateRememberedValue(true)
                    activity.requestPermissions(listOf("android.permission.POST_NOTIFICATIONS").toTypedArray(), 123)
                }
            }
            // The status launcher gets the activity's main view model and runs after the content,
            // the wiring and the optional permission request in each composition.
            ArcadeComposables.LaunchStatus(activity.getMainViewModel(), composer, 8)
        }
        23 -> ArcadeComposables.RenderStatusText(target as ViewStateAlias, null, composer, 0, 2)
        // When content is null nothing is composed for this kind. Otherwise the status text gets a
        // minimum width of 130 scaled dp.
        24 -> (target as AlertButtonAlias).content?.let {
            ArcadeComposables.RenderStatusText(it, Modifier.widthIn(min = AppComponents.scaledDp(130f, composer)), composer, 0, 0)
        }
        16 -> run {
            // A missing frame yields empty text rather than skipping the Text.
            val text = (target as ContentHolderAlias).frame?.getLocalizedText() ?: ""
            val fontFamily = AppFonts.text
            val smallDevice = DeviceSize.SMALLDEVICE
            // A small device gets 18 sp text on a 20 sp line height, and other devices get 20 sp
            // on 22 sp.
            val fontSize = if (AppComponents.getDeviceSize(composer) == smallDevice) {
                LayoutOutlines.scaledSpGroup(composer, 703006667, 18f, composer, false)
            } else {
                LayoutOutlines.scaledSpGroup(composer, 703006746, 20f, composer, false)
            }
            val lineHeight = if (AppComponents.getDeviceSize(composer) == smallDevice) {
                LayoutOutlines.scaledSpGroup(composer, 703006901, 20f, composer, false)
            } else {
                LayoutOutlines.scaledSpGroup(composer, 703006980, 22f, composer, false)
            }
            // These two results are not read. The padding below uses the literals 20 dp and 16 dp
            // directly, and the colour is passed as 0L.
            AppComponents.scaledDimension(20f, composer, 6)
            AppComponents.scaledDimension(16f, composer, 6)
            Text(text, Modifier.padding(horizontal = 20.dp, vertical = 16.dp), 0L, fontSize, null, null, fontFamily, 0L,
                null, null, lineHeight, 0, false, 0, 0, null, null, composer, 0, 0, 129972)
        }
        // Kinds 28, 14 and 26 differ only in the target type and the localization key. Each one
        // upper-cases with Locale.ROOT, so the label does not change with the device locale. Each
        // uses 35 scaled sp, the button font and 30 dp by 6 dp padding.
        28 -> ArcadeComposables.DrawStyledText(
            (target as QuizChapterStateAlias).localizationService.get(LocalizationKey.see_result).uppercase(Locale.ROOT),
            AppComponents.scaledSp(35f, composer), AppFonts.button, Modifier.padding(horizontal = 30.dp, vertical = 6.dp),
            0f, 0L, 0L, 0L, false, composer, 3072, 496,
        )
        14 -> ArcadeComposables.DrawStyledText(
            (target as DialogueStateAlias).localizationService.get(LocalizationKey.next).uppercase(Locale.ROOT),
            AppComponents.scaledSp(35f, composer), AppFonts.button, Modifier.padding(horizontal = 30.dp, vertical = 6.dp),
            0f, 0L, 0L, 0L, false, composer, 3072, 496,
        )
        26 -> ArcadeComposables.DrawStyledText(
            (target as CertificateScreenViewModel).localizationService.get(LocalizationKey.download).uppercase(Locale.ROOT),
            AppComponents.scaledSp(35f, composer), AppFonts.button, Modifier.padding(horizontal = 30.dp, vertical = 6.dp),
            0f, 0L, 0L, 0L, false, composer, 3072, 496,
        )
        // This builds a full-width column with 16 dp padding and 16 dp spacing, centred
        // horizontally. It holds, in order, the headline, the message card with 4 dp top padding,
        // and the reward content with 4 dp top and 24 dp bottom padding.
        13 -> run {
            val spacing = 16f
            val arrangement = Arrangement.spacedBy(spacing.dp)
            val modifier = Modifier.fillMaxWidth().padding(spacing.dp)
            val vm = target as RewardStateAlias
            val measurePolicy = LayoutOutlines.columnPolicy(composer, -483455358, arrangement,
                Alignment.CenterHorizontally, composer, -1323940314)
            val compositeKeyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val factory = ComposeUiNode.Constructor
            val materializer = modifierMaterializerOf(modifier)
            // The node is emitted by hand. It is created only while inserting and reused
            // otherwise.
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            // These setters run on every composition. Updater.set writes only while inserting or
            // when the value differs from the remembered one, so an unchanged policy or local map
            // is not applied again.
            Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The composite key hash is written only on insert or when the stored value differs
            // from the current one.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                ViewStateHelpers.applyCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
            }
            // The content group opened here receives every child composed below, up to the closing
            // end calls.
            ViewStateHelpers.startLayoutContent(composer, materializer, composer, 0, 2058660585)
            ArcadeComposables.HeadlineText(0, composer, vm.localizationService.get(LocalizationKey.congratulations))
            val messageModifier = Modifier.padding(top = 4.dp)
            ArcadeComposables.MessageCard(6, composer, messageModifier,
                vm.localizationService.get(LocalizationKey.arcade_reward_message))
            val rewardModifier = Modifier.padding(top = 4.dp, bottom = 24.dp)
            // The reward comes straight from the state on each composition and is passed with the
            // bottom-padded modifier.
            ArcadeComposables.RewardContent(vm.reward, 0, composer, rewardModifier)
            // These end calls pair with the node started above and the groups the layout helpers
            // open. Keep their count and order in step with those calls.
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
        }
        17 -> (target as PronunciationStateAlias).let { vm ->
            if (vm.referenceText == "key for type fast check icon") {
                // Each branch has its own group key, so switching branches replaces the content
                // instead of reusing the other branch's slots.
                composer.startReplaceableGroup(512754151)
                Image(ComposeResources.painter(2131231110, composer), "",
                    Modifier.height(AppComponents.scaledDp(20f, composer)), null, null, 0f, null, composer, 56, 120)
                composer.endReplaceableGroup()
            } else {
                composer.startReplaceableGroup(512754424)
                // A null reference text renders as empty.
                val text = vm.referenceText ?: ""
                val fontFamily = AppFonts.task
                // The text uses the primary text colour. A small device gets 16 sp, and other
                // devices get 20 sp.
                val fontSize = when (AppComponents.getDeviceSize(composer)) {
                    DeviceSize.SMALLDEVICE -> LayoutOutlines.scaledSpGroup(composer, 512754706, 16f, composer, false)
                    else -> LayoutOutlines.scaledSpGroup(composer, 512754824, 20f, composer, false)
                }
                Text(text, Modifier, AppColors.primaryText, fontSize, null, null, fontFamily, 0L, null, null, 0L, 0,
                    false, 0, 0, null, null, composer, 48, 0, 130992)
                composer.endReplaceableGroup()
            }
        }
        25 -> run {
            // The local names do not match their use. labelSize is the horizontal padding (28 or
            // 32), iconSize the top padding (60 or 76), textFont the bottom padding (44 or 50) and
            // border the column spacing (12 or 16). In each pair the first value is for a small
            // device.
            val labelSize = if (AppComponents.isSmallDevice(composer)) {
                ViewStateHelpers.scaledDimensionGroup(composer, 1682756360, 28f, composer, 6, false)
                28f
            } else {
                ViewStateHelpers.scaledDimensionGroup(composer, 1682756436, 32f, composer, 6, false)
                32f
            }
            val modifier = Modifier.padding(horizontal = labelSize.dp)
            val iconSize = if (AppComponents.isSmallDevice(composer)) {
                ViewStateHelpers.scaledDimensionGroup(composer, 1682756610, 60f, composer, 6, false)
                60f
            } else {
                ViewStateHelpers.scaledDimensionGroup(composer, 1682756686, 76f, composer, 6, false)
                76f
            }
            val textFont = if (AppComponents.isSmallDevice(composer)) {
                ViewStateHelpers.scaledDimensionGroup(composer, 1682756812, 44f, composer, 6, false)
                44f
            } else {
                ViewStateHelpers.scaledDimensionGroup(composer, 1682756888, 50f, composer, 6, false)
                50f
            }
            val paddedModifier = modifier.padding(top = iconSize.dp, bottom = textFont.dp)
            val border = if (AppComponents.isSmallDevice(composer)) {
                ViewStateHelpers.scaledDimensionGroup(composer, 1682757137, 12f, composer, 6, false)
                12f
            } else {
                ViewStateHelpers.scaledDimensionGroup(composer, 1682757205, 16f, composer, 6, false)
                16f
            }
            val arrangement = Arrangement.spacedBy(border.dp)
            val bh = target as AnimationStateAlias
            // This is the same hand-emitted column sequence as the reward layout, here with the
            // computed padding and spacing.
            val measurePolicy = LayoutOutlines.columnPolicy(composer, -483455358, arrangement,
                Alignment.CenterHorizontally, composer, -1323940314)
            val compositeKeyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val factory = ComposeUiNode.Constructor
            val materializer = modifierMaterializerOf(paddedModifier)
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                ViewStateHelpers.applyCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
            }
            ViewStateHelpers.startLayoutContent(composer, materializer, composer, 0, 2058660585)
            val title = bh.state.title
            val white = Color(0xFF333452)
            // The title is centred and takes all of its styling from the TextStyle. A small device
            // gets 16 sp text on a 20 sp line height, and other devices get 20 sp on 24 sp.
            val fontSize = if (AppComponents.isSmallDevice(composer)) {
                LayoutOutlines.scaledSpGroup(composer, -1194409127, 16f, composer, false)
            } else {
                LayoutOutlines.scaledSpGroup(composer, -1194409040, 20f, composer, false)
            }
            val lineHeight = if (AppComponents.isSmallDevice(composer)) {
                LayoutOutlines.scaledSpGroup(composer, -1194408899, 20f, composer, false)
            } else {
                LayoutOutlines.scaledSpGroup(composer, -1194408812, 24f, composer, false)
            }
            val fontFamily = AppFonts.text
            Text(title, Modifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                TextStyle(color = white, fontSize = fontSize, fontFamily = fontFamily, textAlign = TextAlign.Center,
                    lineHeight = lineHeight),
                composer, 48, 0, 65532)
            // The count state must hold a Number. A null value or a value of another type throws
            // here.
            val count = (bh.count.value as Number).toInt()
            // The selection callback is remembered per state instance.
            composer.startReplaceableGroup(-1194408365)
            val stateChanged = composer.changed(bh)
            // A new CountSelection is made on first composition or when a different state object
            // comes in. Otherwise the remembered one is reused, so the picker keeps the same
            // callback.
            var selection = composer.rememberedValue()
            if (stateChanged || selection == Composer.Empty) {
                selection = CountSelection(bh)
                composer.updateRememberedValue(selection)
            }
            // The remembered object is cast both to KFunction and to (Int) -> Unit, so
            // CountSelection must be both or one of the casts throws.
            val onSelect = selection as KFunction<*>
            composer.endReplaceableGroup()
            // This group's end must follow the remembered lookup so the slot table stays balanced.
            CountPicker.Indicator(Modifier, count, onSelect as (Int) -> Unit, composer, 6)
            // These ends close the column node and its groups, as in the reward layout.
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
        }
        // When the latest history entry has no view, nothing is composed for this kind.
        21 -> (target as TokenHistoryStateAlias).let { vm ->
            vm.history.latest.view?.let { item -> ArcadeComposables.RenderStatusText(item, null, composer, 0, 2) }
        }
        22 -> ArcadeComposables.RenderStatusHeader(target as StatusHeaderState, composer, 0)
        // Milliseconds are split into hours wrapped at 24, minutes and seconds, with no zero
        // padding. For example, 3,723,000 ms shows as "1:2:3".
        19 -> run { val ms = ((target as MutableState<*>).value as Number).toLong(); val h = ms / 3600000 % 24
            val min = ms / 60000 % 60
            val sec = ms / 1000 % 60
            val time = "$h:$min:$sec"
            val fontSize = AppComponents.scaledSp(20f, composer)
            val fontFamily = AppFonts.button
            val color = AppColors.timerText
            // These scaled results are not read. The padding uses the literals 5 dp horizontal and
            // 3 dp top and bottom, and the text uses the timer colour with 20 scaled sp in the
            // button font.
            AppComponents.scaledDimension(5f, composer, 6)
            val modifier = Modifier.padding(horizontal = 5.dp)
            AppComponents.scaledDimension(3f, composer, 6)
            AppComponents.scaledDimension(3f, composer, 6)
            Text(time, modifier.padding(top = 3.dp, bottom = 3.dp), color, fontSize, null, null, fontFamily, 0L, null,
                null, 0L, 0, false, 0, 0, null, null, composer, 1573248, 0, 130992) }
        20 -> run { val progress = target as ProgressHolderAlias
            // The date is formatted with the current app locale tag, so it follows the app
            // language rather than the device.
            val date = DateFormatter.format(progress.progress.time, AppLocale.current().tag())
            AppComponents.scaledDimension(30f, composer, 6)
            AppComponents.scaledDimension(6f, composer, 6)
            val modifier = Modifier.padding(horizontal = 30.dp, vertical = 6.dp)
            // A small device gets 28 sp and other devices get 35 sp. Both use the button font with
            // 30 dp by 6 dp padding.
            val fontSize = if (AppComponents.isSmallDevice(composer)) {
                LayoutOutlines.scaledSpGroup(composer, -1477637929, 28f, composer, false)
            } else {
                LayoutOutlines.scaledSpGroup(composer, -1477637866, 35f, composer, false)
            }
            ArcadeComposables.DrawStyledText(date, fontSize, AppFonts.button, modifier, 0f, 0L, 0L, 0L, false, composer, 384, 496) }
        else -> run {
            // Every kind that no other branch lists reaches this toolbar box, so its target must
            // be a toolbar state. The box is 38 scaled dp high and centres its content.
            val modifier = Modifier.height(AppComponents.scaledDp(38f, composer))
            val alignment = Alignment.Center
            val state = target as ToolbarUiStateAlias
            val measurePolicy = LayoutOutlines.boxPolicy(composer, 733328855, alignment, false, composer, -1323940314)
            val compositeKeyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val factory = ComposeUiNode.Constructor
            val materializer = modifierMaterializerOf(modifier)
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                ViewStateHelpers.applyCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
            }
            // Unlike the column branches, this box closes its content through endLayoutContent
            // instead of separate end calls, so the two patterns are not interchangeable.
            ViewStateHelpers.startLayoutContent(composer, materializer, composer, 0, 2058660585)
            // Explore and Home share one icon and the listed routes share the other. Any route not
            // listed throws instead of drawing.
            val iconRes = when (state.route) {
                Routes.Explore, Routes.Home -> 2131231177
                Routes.Chapters, Routes.Scenes, Routes.Quiz, Routes.TypeFast, Routes.Vocabulary, Routes.Statistics,
                Routes.Settings, Routes.Profile, Routes.Lessons, Routes.Practice, Routes.Certificates,
                Routes.Arcade -> 2131231113
                else -> throw NoWhenBranchMatchedException()
            }
            // The chosen icon is drawn 22 scaled dp high.
            IconViews.ResourceIcon(Modifier.height(AppComponents.scaledDp(22f, composer)), iconRes, null, null, composer, 0, 12)
            // This closes the box content opened by startLayoutContent and must stay after the
            // icon.
            ViewStateHelpers.endLayoutContent(composer, false, true, false, false)
        }
        }
    }
}
