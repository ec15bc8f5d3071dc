/*
 * Builds many small, unrelated pieces of Compose UI and layout from one two-argument function
 * object. Each instance carries a tag and two untyped payloads, and the payload types depend on
 * the tag. invoke sends tag 0 to drag bookkeeping, tags 2 and 4 to subcompose measuring, and every
 * other tag to the composable body, which switches on the tag again to choose what to emit.
 * Payloads are cast without checks, so a tag paired with the wrong argument types throws
 * ClassCastException when the call runs. Measuring with tag 2 creates a second instance with tag
 * 1, and that instance renders the caller's content inside a BoxWithConstraints scope.
 */
package app.ui.content2

import android.content.Context
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.BoxWithConstraintsScopeImpl
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactory
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasureScope
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasureScopeImpl
import androidx.compose.foundation.lazy.layout.LazySaveableStateHolder
import androidx.compose.foundation.lazy.layout.SkippableItem
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.ReusableContentHost
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.saveable.rememberSaveableStateHolder
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ColorMatrix
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.RenderVectorGroup
import androidx.compose.ui.graphics.vector.VectorConfig
import androidx.compose.ui.graphics.vector.VectorGroup
import androidx.compose.ui.graphics.vector.VectorPainter
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.util.VelocityTracker
import androidx.compose.ui.input.pointer.util.addPointerInputChange
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.LayoutNodeSubcompositionsState
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.capitalize
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.PopupLayout
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.DialogNavigator
import card.CardClickAction
import card.CardState
import catalog.CatalogItem
import checkcell.CheckCell
import choice.ChoiceDialogAction
import choice.ChoiceDialogState
import com.prinolix.ed.MainActivity
import com.prinolix.ed.home.foreground.scene.scene.SceneScreenViewModel
import common.StackedCard
import common.isCompactScreen
import common.resolveLocalFile
import common.responsiveDp
import common.responsiveSp
import common.scaledDp
import common.screenSize
import components.CatalogCard
import components.DialogButton
import components.DialogHeader
import content.RichContent
import detail.DetailState
import details.DetailEntry
import display.ScreenSize
import effects.DisposeLambda
import elements.CardBackground
import elements.OptionList
import elements.throttledClickable
import handlers.StateHandlers
import media.MediaEntry
import numbercell.NumberCell
import panel.PanelContentLambda
import popup.PopupContentLambda
import popup.PopupSizeLambda
import progress.ProgressState
import prompt.PromptState
import richtext.RichContentView
import scenes.SceneContent
import semantic.SemanticsLambdas
import shared.ScreenContentLambda
import shared.StackMeasurePolicy
import stack.StackState
import status.ItemStatus
import status.LockedStatus
import surface.AppSurface
import textcell.TextCell
import theme.AppColors
import app.theme.AppFonts
import theme.ButtonStyle
import gamedescription.BodyText
import gamedescription.HeadlineText
import gamedescription.LocalFileImage
import unnamed.Outlines
import widgets.CardOverlay
import widgets.ProgressSegmentBar
import widgets.TitledValue
import java.io.File
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

/**
 * primary and secondary are read only through casts chosen by tag, so each tag must always be
 * built with the same argument types; for example, tag 18 expects a Modifier and a CardState, and
 * tag 23 expects a Modifier and a StackState.
 */
@Suppress("UNCHECKED_CAST")
class ContentRenderer(
    private val primary: Any?,
    private val tag: Int,
    private val secondary: Any?,
) : Lambda<Any>(2), Function2<Any?, Any?, Any> {

    /**
     * This lambda is created once per instance and reused by every renderContent call; it reads
     * tag and the payloads when it runs, so the constructor fixes which branch it draws.
     */
    private val composableBody: @Composable () -> Unit = { Content() }

    /**
     * p1 and p2 mean different things per tag: a pointer change and drag offset for tag 0, a
     * measure scope and constraints for tags 2 and 4, and a composer and changed-flags integer
     * otherwise; the result is Unit except when measuring, where it is the MeasureResult.
     */
    override fun invoke(p1: Any?, p2: Any?): Any {
        return when (tag) {
            0 -> {
                // The change is added to the VelocityTracker in primary before it is consumed, so
                // the tracker sees every drag event passed here, and later handlers see the change
                // as consumed.
                val change = p1 as PointerInputChange
                // packedValue holds both offset components in a single Long, which fits the
                // LongRef in secondary, so code outside this callback can read the most recent
                // drag amount.
                val dragAmount = (p2 as Offset).packedValue
                (primary as VelocityTracker).addPointerInputChange(change)
                change.consume()
                (secondary as Ref.LongRef).element = dragAmount
                Unit
            }
            // Both measuring tags return their MeasureResult directly instead of Unit.
            2, 4 -> measure(p1 as SubcomposeMeasureScope, p2 as Constraints)
            else -> {
                // Any tag not matched above, including 1, 3 and everything from 5 upward, is
                // treated as composition, and p2 must be a Number holding the changed flags.
                renderContent(p1 as Composer, (p2 as Number).toInt())
                Unit
            }
        }
    }

    /**
     * Must be called from inside an active composition, because the body calls composable
     * functions; changed is forwarded as given.
     */
    fun renderContent(composer: Composer, changed: Int) {
        // The composable body runs on the caller's composer.
        (composableBody as (Composer, Int) -> Unit).invoke(composer, changed)
    }

    @Composable
    private fun Content() {
        // Tags 0, 2 and 4 never reach this switch through invoke, and any tag from 29 upward falls
        // through to renderCount.
        when (tag) {
            1 -> {
                // measure creates tag 1 instances for tag 2, with secondary set to the
                // BoxWithConstraintsScopeImpl built from that pass's constraints, so the content
                // sees the constraints of the pass that subcomposed it.
                val content = primary as @Composable BoxWithConstraintsScope.() -> Unit
                content(secondary as BoxWithConstraintsScope)
            }
            3 -> {
                val itemContentFactory = primary as LazyLayoutItemContentFactory
                val itemProvider = itemContentFactory.itemProvider()
                val cachedItem = secondary as LazyLayoutItemContentFactory.CachedItemContent
                var index = cachedItem.index
                val key = cachedItem.key
                // The cached index can go stale when the list shrinks or items move; a cached
                // index of 5 with itemCount 5, or an index whose key no longer matches, triggers a
                // lookup by key.
                if (index >= itemProvider.itemCount || itemProvider.getKey(index) != key) {
                    index = itemProvider.getIndex(key)
                    // If the key is gone, getIndex returns -1 and cachedItem.index keeps its old
                    // value, while the local index of -1 drives the host below.
                    if (index != -1) {
                        cachedItem.index = index
                    }
                }
                // With index -1 the host is inactive, so SkippableItem content is deactivated
                // while its nodes are kept by the reusable host.
                ReusableContentHost(active = index != -1) {
                    SkippableItem(itemProvider, itemContentFactory.saveableStateHolder, index, cachedItem.key)
                }
                // Keyed on the item key, so the effect is disposed and started again whenever the
                // key changes; DisposeLambda receives the same cachedItem.
                DisposableEffect(
                    key,
                    DisposeLambda(cachedItem, 13) as DisposableEffectScope.() -> DisposableEffectResult
                )
            }
            5 -> {
                val holder = primary as LazySaveableStateHolder
                // The wrapped holder is assigned before the content runs, so calls the content
                // makes through holder reach a holder remembered in this composition.
                holder.wrappedHolder = rememberSaveableStateHolder()
                (secondary as @Composable (SaveableStateHolder) -> Unit)(holder)
            }
            6 -> Outlines.fail(primary)
            7 -> {
                val content = primary as @Composable (Float, Float) -> Unit
                // The content receives the vector's viewport width and height as two floats; a 24
                // by 24 viewport gives content(24f, 24f).
                val viewportSize = (secondary as VectorPainter).vector.viewportSize
                content(viewportSize.width, viewportSize.height)
            }
            // configs maps names to VectorConfig overrides that RenderVectorGroup applies while
            // drawing the group.
            8 -> RenderVectorGroup(
                group = primary as VectorGroup,
                configs = secondary as Map<String, VectorConfig>
            )
            // active is read from the node state at composition time; when it is false, the
            // subcomposed content is deactivated but kept for reuse.
            9 -> ReusableContentHost(
                active = (primary as LayoutNodeSubcompositionsState.NodeState).active,
                content = secondary as @Composable () -> Unit
            )
            10 -> {
                val popupLayout = primary as PopupLayout
                // The popup stays at alpha 0 while canCalculatePosition is false and draws at
                // alpha 1 once it is true; onSizeChanged reports each new size to PopupSizeLambda
                // bound to the same popupLayout.
                val modifier = Modifier
                    .semantics(mergeDescendants = false, properties = SemanticsLambdas.popup)
                    .onSizeChanged(PopupSizeLambda(popupLayout, 1))
                    .alpha(if (popupLayout.canCalculatePosition) 1f else 0f)
                val popupContent = composableLambda(
                    currentComposer,
                    606497925,
                    true,
                    PopupContentLambda(secondary as State<*>, 2)
                ) as @Composable () -> Unit
                // The popup content comes from the State in secondary and is laid out by the
                // shared StackMeasurePolicy instance.
                Layout(
                    content = popupContent,
                    modifier = modifier,
                    measurePolicy = StackMeasurePolicy.instance
                )
            }
            11 -> (primary as DialogNavigator.Destination).content(secondary as NavBackStackEntry)
            12 -> {
                // The destination is cast to ComposeNavigator.Destination, so this branch works
                // only for entries whose destination has that type; its content gets the animation
                // scope and the same entry.
                val backStackEntry = primary as NavBackStackEntry
                val destination = backStackEntry.destination as ComposeNavigator.Destination
                destination.content.invoke(secondary as AnimatedContentScope, backStackEntry)
            }
            // Scaffold passes its content padding to a screen lambda that holds the activity and
            // the nav controller.
            13 -> Scaffold(
                content = composableLambda(
                    currentComposer,
                    1519933807,
                    true,
                    ScreenContentLambda(primary as MainActivity, 4, secondary as NavHostController)
                ) as @Composable (PaddingValues) -> Unit
            )
            // Places a single CatalogCard, built from the item and a Context, in a full-width
            // column with 10 responsive dp padding and spacing.
            14 -> Column(
                verticalArrangement = Arrangement.spacedBy(responsiveDp(10f), Alignment.CenterVertically),
                modifier = Modifier.fillMaxWidth().padding(responsiveDp(10f)),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                CatalogCard(primary as CatalogItem, secondary as Context, Modifier)
            }
            15 -> {
                val modifier = Modifier.fillMaxWidth().padding(responsiveDp(4f))
                // The border uses the same shape that clips the surface, so the outline follows
                // that shape.
                val borderColor = Color(0xFFB7BCD5).copy(alpha = 0.54f)
                val shape = primary as Shape
                AppSurface(
                    modifier = modifier.border(1.dp, borderColor, shape).clip(shape),
                    content = composableLambda(
                        currentComposer,
                        127876388,
                        true,
                        PanelContentLambda(secondary as Function2<*, *, *>, 1)
                    ) as @Composable () -> Unit
                )
            }
            // The alpha follows the Animatable's current value, so reading it here recomposes the
            // box as the value changes; null content leaves an empty box.
            16 -> Box(modifier = Modifier.alpha((primary as Animatable<Float, *>).value)) {
                (secondary as (@Composable () -> Unit)?)?.invoke()
            }
            17 -> {
                // The outer track is 14 responsive dp tall on translucent white; the inner row is
                // 6 tall, has 4 dp horizontal padding, and is clipped to the same 8 dp corner
                // radius.
                val modifier = (primary as Modifier).height(responsiveDp(14f))
                val background = Color(0x79FFFFFF)
                val progressState = secondary as ProgressState
                Box(
                    modifier = modifier.background(background, RoundedCornerShape(responsiveDp(8f))),
                    contentAlignment = Alignment.Center
                ) {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(responsiveDp(2f)),
                        modifier = Modifier
                            .height(responsiveDp(6f))
                            .fillMaxWidth()
                            .padding(horizontal = responsiveDp(4f))
                            .clip(RoundedCornerShape(responsiveDp(8f)))
                    ) {
                        // Each segment gets weight 1, so the width left after the 2 dp gaps is
                        // split evenly; with 4 segments on a 200 dp inner row, each bar is (200 -
                        // 3*2)/4 = 48.5 dp.
                        for (segment in progressState.segments) {
                            ProgressSegmentBar(Modifier.weight(1f), segment)
                        }
                    }
                }
            }
            18 -> {
                val cardState = secondary as CardState
                Box(
                    modifier = (primary as Modifier).throttledClickable(
                        enabled = cardState.clickEnabled.value,
                        onClick = CardClickAction(cardState, 1)
                    )
                ) {
                    CardBackground(cardState.background, Modifier.fillMaxWidth())
                    // The overlay matches the parent box size and is tinted with 35 percent black
                    // over the card background.
                    CardOverlay(
                        cardState.overlay,
                        Modifier.matchParentSize().background(Color.Black.copy(alpha = 0.35f))
                    )
                }
            }
            19 -> {
                // Alignment comes from the BoxScope in primary, so this column must be emitted
                // inside that Box; padding is 54 top, 34 bottom and 24 on each side, in scaled dp.
                val modifier = with(primary as BoxScope) { Modifier.align(Alignment.Center) }
                    .padding(top = scaledDp(54f), bottom = scaledDp(34f))
                    .padding(horizontal = scaledDp(24f))
                val promptState = secondary as PromptState
                Column(
                    modifier = modifier,
                    verticalArrangement = Arrangement.spacedBy(scaledDp(10f)),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    HeadlineText(text = promptState.prompt.title)
                    // The handler is remembered per prompt state, so OptionList gets the same
                    // instance across recompositions until the state object changes.
                    val onSelect = remember(promptState) { StateHandlers(promptState, 23) }
                    OptionList(onSelect)
                }
            }
            20 -> {
                val modifier = with(primary as BoxScope) { Modifier.align(Alignment.Center) }
                    .padding(top = scaledDp(54f), bottom = scaledDp(34f))
                    .padding(horizontal = scaledDp(24f))
                val detailState = secondary as DetailState
                Column(
                    modifier = modifier,
                    verticalArrangement = Arrangement.spacedBy(scaledDp(10f)),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Each optional part of the info is skipped when null, so info with only a
                    // title shows just the headline.
                    detailState.info.title?.let { HeadlineText(text = it) }
                    val info = detailState.info
                    info.subtitle?.let { BodyText(text = it) }
                    val richContent: RichContent? = info.content
                    richContent?.let { RichContentView(it) }
                    info.footnote?.let { BodyText(text = it) }
                }
            }
            21 -> renderDetailCard()
            22 -> {
                // The text is capitalized for the current locale; compact screens use 28 sp text
                // on 32 sp lines, and other screens 35 sp on 42 sp.
                val text = (primary as String).capitalize(Locale.current)
                val fontSize = if (isCompactScreen()) responsiveSp(28f) else responsiveSp(35f)
                val style = TextStyle(color = Color.White, fontSize = fontSize, fontFamily = AppFonts.display)
                val lineHeight = if (isCompactScreen()) responsiveSp(32f) else responsiveSp(42f)
                Text(
                    text = text,
                    modifier = (secondary as Modifier).padding(
                        vertical = responsiveDp(3f),
                        horizontal = responsiveDp(8f)
                    ),
                    textAlign = TextAlign.Center,
                    lineHeight = lineHeight,
                    style = style
                )
            }
            23 -> {
                val stackState = secondary as StackState
                Box(modifier = primary as Modifier) {
                    Column(
                        modifier = Modifier.fillMaxSize(),
                        verticalArrangement = Arrangement.spacedBy(responsiveDp(-24f), Alignment.CenterVertically)
                    ) {
                        stackState.items.listIterator().forEach { item ->
                            val onPositioned = remember(stackState) { StateHandlers(stackState, 26) }
                            StackedCard(item, Modifier.onGloballyPositioned(onPositioned))
                        }
                    }
                }
            }
            24 -> renderScene()
            25 -> renderFileImage()
            // Tag 26 expects a String label in primary and a DetailEntry in secondary.
            26 -> renderLabel()
            // Tags 27, 28 and every tag from 29 up share renderCellText, so their secondary must
            // be a BoxScope.
            27 -> renderTitleText()
            28 -> renderCheckMark()
            else -> renderCount()
        }
    }

    @Composable
    private fun renderFileImage() {
        val context = LocalContext.current
        val fileName = (primary as MediaEntry).asset.fileName ?: ""
        // The image file is resolved under the app's files directory using the asset's file name.
        val file = resolveLocalFile(File(context.filesDir, fileName))
        // Only a LockedStatus gets the color filter built from AppColors.lockedMatrix; any other
        // status draws the 62 dp image unfiltered.
        val colorFilter = if ((secondary as ItemStatus) is LockedStatus) {
            ColorFilter.colorMatrix(ColorMatrix(AppColors.lockedMatrix))
        } else {
            null
        }
        LocalFileImage(file, "", Modifier.size(62.dp), null, null, colorFilter)
    }

    @Composable
    private fun renderDetailCard() {
        // Draws a centered column with a header and two full-width buttons, all driven by the
        // ChoiceDialogState in secondary, inside the system bar insets.
        val dialogState = secondary as ChoiceDialogState
        Box(
            modifier = (primary as Modifier).fillMaxSize().statusBarsPadding().navigationBarsPadding(),
            contentAlignment = Alignment.Center
        ) {
            // The column fills the height and is 280 responsive dp wide on compact screens or 300
            // otherwise, with 40 or 50 dp between the header and the button group.
            Column(
                modifier = Modifier
                    .fillMaxHeight()
                    .width(if (isCompactScreen()) responsiveDp(280f) else responsiveDp(300f)),
                verticalArrangement = Arrangement.spacedBy(
                    if (isCompactScreen()) responsiveDp(40f) else responsiveDp(50f),
                    Alignment.CenterVertically
                )
            ) {
                DialogHeader(state = dialogState)
                Column(
                    modifier = Modifier.padding(responsiveDp(16f)),
                    verticalArrangement = Arrangement.spacedBy(responsiveDp(10f))
                ) {
                    // remember keyed on dialogState keeps each ChoiceDialogAction stable across
                    // recompositions; the two buttons use distinct action tags 0 and 1.
                    DialogButton(
                        modifier = Modifier.fillMaxWidth(),
                        text = dialogState.labels.primaryLabel,
                        onClick = remember(dialogState) { ChoiceDialogAction(dialogState, 0) },
                        // the primary action looks disabled until something is selected
                        style = if (dialogState.selectedCount.value > 0) ButtonStyle.Enabled else ButtonStyle.Disabled
                    )
                    // The second button keeps the enabled style whatever selectedCount is.
                    DialogButton(
                        modifier = Modifier.fillMaxWidth(),
                        text = dialogState.labels.secondaryLabel,
                        onClick = remember(dialogState) { ChoiceDialogAction(dialogState, 1) },
                        style = ButtonStyle.Enabled
                    )
                }
            }
        }
    }

    @Composable
    private fun renderLabel() {
        TitledValue(primary as String, (secondary as DetailEntry).value)
    }

    @Composable
    private fun renderTitleText() {
        val text = (primary as TextCell).text
        renderCellText(text)
    }

    @Composable
    private fun renderCount() {
        // The number is shown through toString with no grouping, so 1200 appears as 1200.
        val text = (primary as NumberCell).value.toString()
        renderCellText(text)
    }

    @Composable
    private fun renderCheckMark() {
        // Chooses one of two glyphs by the checked flag alone.
        val text = if ((primary as CheckCell).checked) "\u2713" else "\u2717"
        renderCellText(text)
    }

    @Composable
    private fun renderCellText(text: String) {
        val modifier = with(secondary as BoxScope) { Modifier.align(Alignment.Center) }
        val fontFamily = AppFonts.body
        // Only ScreenSize.COMPACT gets 16 sp; every other screen size gets 20 sp.
        val fontSize = when (screenSize()) {
            ScreenSize.COMPACT -> responsiveSp(16f)
            else -> responsiveSp(20f)
        }
        Text(
            text = text,
            modifier = modifier,
            color = AppColors.textPrimary,
            fontSize = fontSize,
            fontFamily = fontFamily
        )
    }

    @Composable
    private fun renderScene() {
        // The scene list scrolls with the LazyListState passed in secondary, so the caller owns
        // the scroll position.
        SceneContent(primary as SceneScreenViewModel, secondary as LazyListState)
    }

    /**
     * Reached through invoke for tags 2 and 4; tag 2 subcomposes content and hands the measurables
     * to the MeasurePolicy in primary, while tag 4 wraps the item factory and delegates to the
     * measure function in secondary.
     */
    fun measure(measureScope: SubcomposeMeasureScope, constraints: Constraints): MeasureResult {
        return when (tag) {
            2 -> {
                val scope = BoxWithConstraintsScopeImpl(measureScope, constraints)
                val slotContent = composableLambdaInstance(
                    -1945019079,
                    true,
                    ContentRenderer(secondary, 1, scope)
                ) as @Composable () -> Unit
                // The slot id is always Unit, so each pass subcomposes the same single slot with
                // the new constraints instead of adding slots.
                val measurables = measureScope.subcompose(Unit, slotContent)
                (primary as MeasurePolicy).measure(measureScope, measurables, constraints)
            }
            else -> {
                // Any tag other than 2 lands here; primary must be the
                // LazyLayoutItemContentFactory, and secondary a function from scope and
                // constraints to a MeasureResult.
                val scope = LazyLayoutMeasureScopeImpl(primary as LazyLayoutItemContentFactory, measureScope)
                (secondary as (LazyLayoutMeasureScope, Constraints) -> MeasureResult).invoke(scope, constraints)
            }
        }
    }
}
