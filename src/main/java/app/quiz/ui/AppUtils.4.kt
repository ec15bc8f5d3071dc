package app.quiz.ui

import alignment.AlignmentKeys
import androidx.compose.foundation.Foundation
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.LayoutModifiers
import androidx.compose.foundation.layout.SizeModifiers
import androidx.compose.ui.draw.DrawModifiers
import androidx.compose.ui.graphics.Colors
import androidx.compose.ui.layout.LayoutKt
import app.components.scaledDp
import app.compose4.DeferredCallback
import app.config2.OfferKind
import app.config2.PaywallButtonContents
import app.config2.PaywallContentLambda
import app.config2.PaywallSectionLambda
import app.config2.PaywallUiState
import app.practice.DispatchLambda
import app.theme.AppFonts
import app.theme.ColorPalette
import app.theme.TintStyle
import app.ui.actions.TermsLinkBlock
import app.ui.layout.DispatchingLambda
import app.ui3.ActionButton
import app.ui3.updateNode
import banner.PremiumBannerBlock
import com.google.android.gms.internal.measurement.ComposeGroupHelpers
import com.prinolix.ed.R
import failures.AlertContent
import filters.TintFilter
import graphics.ColorUtils
import graphics.Dimens
import groups.GroupHelpers
import layout.Arrangements
import layout.BoxLayout
import layout.ColumnLayout
import layout.RowLayout
import localization.LocalizationKey
import locales.TextSpan
import locales.TextSpanSet
import markers.EmptyComposeMarker
import material.Texts
import modifiers.Modifier
import modifiers.ModifierCompanion
import nodes.ComposeNodeSetters
import remembering.RememberHelpers
import resources.ProgressIndicator
import runtime.Applier
import runtime.ComposableInvoker
import runtime.Composer
import runtime.ComposerImpl
import runtime.MutableFloatState
import shapes.Corners
import textstyle.TextAlignSpec
import textstyle.TextDecorationSpec
import textutil.TextFormatter
import units.TextUnits
import unnamed.ViewStateHelpers
import java.util.Locale

// Composables of the paywall: user-type icon, premium banner, feature list, plan title,
// terms link and user-type label.

@JvmField
var b: Int = 7

fun UserTypeIcon(
    modifier: Modifier,
    viewModel: PaywallUiState,
    composer: Composer?,
    changed: Int
) {
    val composerImpl = composer as ComposerImpl
    composerImpl.startRestartGroup(1581760953)
    // Only the second padding slot is set, to 34, and the box wraps its content. The icon
    // therefore sits below a 34 gap at its natural size.
    val boxModifier = LayoutModifiers.wrapContent(
        LayoutModifiers.paddingDefault(modifier, 0.0f, 34.0f, 0.0f, 0.0f, 13)
    )
    composerImpl.startReplaceableGroup(733328855)
    val measurePolicy = BoxLayout.measurePolicy(AlignmentKeys.iconBoxAlignment, false, composerImpl)
    composerImpl.startReplaceableGroup(-1323940314)
    val keyHash = composerImpl.compoundKeyHash
    val locals = composerImpl.currentLocals()
    val nodeFactory = ComposeNodeSetters.nodeFactory
    val materializer = LayoutKt.modifierMaterializerOf(boxModifier)
    // Nodes are emitted only through an Applier; any other applier is reported through
    // invalidApplier before startNode runs.
    if (composerImpl.applier !is Applier) {
        AlertContent.invalidApplier()
    }
    composerImpl.startNode()
    // A node is created only while the composer is inserting; on recomposition the node already at
    // this position is reused, so startNode must come before this branch and the updates below
    // must come after it.
    if (composerImpl.inserting) {
        composerImpl.createNode(nodeFactory)
    } else {
        composerImpl.useNode()
    }
    updateNode(composerImpl, measurePolicy, ComposeNodeSetters.setMeasurePolicy)
    updateNode(composerImpl, locals, ComposeNodeSetters.setLocals)
    val setKeyHash = ComposeNodeSetters.setKeyHash
    // The key hash is written to the node only when the node is new or the remembered hash
    // differs, so an unchanged position costs no node update on recomposition.
    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
        ViewStateHelpers.applyKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
    }
    ViewStateHelpers.startContent(0, materializer, ComposableInvoker(composerImpl), composerImpl, 2058660585)
    val iconRes: Int
    // UNKNOWN reuses the MONTHLY icon, so every OfferKind value maps to a drawable and iconRes is
    // always assigned.
    when (viewModel.offer) {
        OfferKind.MONTHLY -> iconRes = 2131231315
        OfferKind.ANNUAL -> iconRes = 2131231316
        OfferKind.UNKNOWN -> iconRes = 2131231315
    }
    Foundation.image(
        ProgressIndicator.painterResource(iconRes, composerImpl),
        "",
        ModifierCompanion.INSTANCE,
        null,
        null,
        0.0f,
        null,
        composerImpl,
        440,
        120
    )
    // Closes the layout and this function's restart group together. A non-null result means the
    // group can be recomposed, and the block stored on it re-invokes this composable with the same
    // modifier, view model and changed flags.
    val scopeUpdate = GroupHelpers.endLayoutAndScope(composerImpl, false, true, false, false)
    if (scopeUpdate != null) {
        scopeUpdate.block = PaywallSectionLambda(modifier, viewModel, changed, 0)
    }
}

fun PremiumBanner(
    viewModel: PaywallUiState,
    onClick: (() -> Unit)?,
    modifier: Modifier,
    composer: Composer?,
    changed: Int,
    defaults: Int
) {
    val composerImpl = composer as ComposerImpl
    composerImpl.startRestartGroup(-1537073219)
    val click: (() -> Unit)?
    if ((defaults and 2) != 0) {
        click = null
    } else {
        click = onClick
    }
    // The rounded background is drawn first, and DispatchingLambda then draws with the view model
    // inside the same modifier chain.
    val bannerModifier = DrawModifiers.draw(
        Foundation.background(modifier, Colors.color(4294966015L), Corners.rounded(24.0f)),
        DispatchingLambda(viewModel, 27)
    )
    val measurePolicy = GroupHelpers.startBox(
        composerImpl,
        733328855,
        AlignmentKeys.bannerBoxAlignment,
        false,
        composerImpl,
        -1323940314
    )
    val keyHash = composerImpl.compoundKeyHash
    val locals = composerImpl.currentLocals()
    val nodeFactory = ComposeNodeSetters.nodeFactory
    val materializer = LayoutKt.modifierMaterializerOf(bannerModifier)
    if (composerImpl.applier !is Applier) {
        AlertContent.invalidApplier()
    }
    composerImpl.startNode()
    if (composerImpl.inserting) {
        composerImpl.createNode(nodeFactory)
    } else {
        composerImpl.useNode()
    }
    updateNode(composerImpl, measurePolicy, ComposeNodeSetters.setMeasurePolicy)
    updateNode(composerImpl, locals, ComposeNodeSetters.setLocals)
    val setKeyHash = ComposeNodeSetters.setKeyHash
    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
        ViewStateHelpers.applyKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
    }
    ViewStateHelpers.startContent(0, materializer, ComposableInvoker(composerImpl), composerImpl, 2058660585)
    val boxScope = BoxScopeInstance.INSTANCE
    val companion = ModifierCompanion.INSTANCE
    SubscriptionScreen(companion, viewModel, composerImpl, 70)
    composerImpl.startReplaceableGroup(-1397638972)
    if (click != null) {
        val style = TintStyle.plain
        // The button is aligned inside the banner box and then shifted 16 along x and -16 along y
        // from that alignment.
        val buttonModifier = LayoutModifiers.offset(
            boxScope.align(companion, AlignmentKeys.closeButtonAlignment),
            16.0f,
            -16.0f
        )
        val elevation = scaledDp(1.2f, composerImpl)
        val shape = Corners.circle
        composerImpl.startReplaceableGroup(1748422384)
        // The callback wrapper is rebuilt only when click changes or nothing is remembered yet.
        // Otherwise the same remembered instance goes to ActionButton on every recomposition.
        val clickChanged = composerImpl.changed(click)
        var remembered = composerImpl.rememberedValue()
        if (clickChanged || remembered === EmptyComposeMarker.empty) {
            remembered = DeferredCallback(click, 27)
            composerImpl.updateRememberedValue(remembered)
        }
        @Suppress("UNCHECKED_CAST")
        val callback = remembered as () -> Unit
        // Closes the replaceable group opened just before the remember lookup. Start and end must
        // stay paired or the group keys fall out of step.
        composerImpl.end(false)
        ActionButton(
            buttonModifier,
            style,
            shape,
            elevation,
            0L,
            callback,
            false,
            null,
            false,
            null,
            false,
            false,
            PaywallButtonContents.content,
            composerImpl,
            48,
            384,
            4048
        )
    }
    ViewStateHelpers.endLayout(composerImpl, false, false, true, false)
    composerImpl.end(false)
    val scopeUpdate = composerImpl.endRestartGroup()
    if (scopeUpdate != null) {
        // The restart block captures the resolved click, not the raw onClick, so a re-invocation
        // keeps the same null-or-callback decision.
        scopeUpdate.block = PremiumBannerBlock(viewModel, click, modifier, changed, defaults, 12)
    }
}

fun FeatureList(
    viewModel: PaywallUiState,
    composer: Composer?,
    changed: Int
) {
    val composerImpl = composer as ComposerImpl
    composerImpl.startRestartGroup(2007006399)
    val adsFree = LocalizationKey.ads_free
    val localizationService = viewModel.localizationService
    // List order is display order. The column stacks the four strings top to bottom, starting with
    // the ads_free text.
    val features = listOf(
        localizationService.getString(adsFree),
        localizationService.getString(LocalizationKey.battery_capacity),
        localizationService.getString(LocalizationKey.recharge_speed),
        localizationService.getString(LocalizationKey.additional_content)
    )
    // Only the second padding slot is non-zero, which puts 16 of space above the feature column.
    val columnModifier = LayoutModifiers.paddingDefault(ModifierCompanion.INSTANCE, 0.0f, 16.0f, 0.0f, 0.0f, 13)
    val horizontalAlignment = AlignmentKeys.featureColumnAlignment
    composerImpl.startReplaceableGroup(-483455358)
    val measurePolicy = ColumnLayout.measurePolicy(Arrangements.top, horizontalAlignment, composerImpl)
    composerImpl.startReplaceableGroup(-1323940314)
    val keyHash = composerImpl.compoundKeyHash
    val locals = composerImpl.currentLocals()
    val nodeFactory = ComposeNodeSetters.nodeFactory
    val materializer = LayoutKt.modifierMaterializerOf(columnModifier)
    if (composerImpl.applier !is Applier) {
        AlertContent.invalidApplier()
    }
    composerImpl.startNode()
    if (composerImpl.inserting) {
        composerImpl.createNode(nodeFactory)
    } else {
        composerImpl.useNode()
    }
    updateNode(composerImpl, measurePolicy, ComposeNodeSetters.setMeasurePolicy)
    updateNode(composerImpl, locals, ComposeNodeSetters.setLocals)
    val setKeyHash = ComposeNodeSetters.setKeyHash
    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
        ViewStateHelpers.applyKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
    }
    ComposeGroupHelpers.startContentGroup(
        0,
        materializer,
        ComposableInvoker(composerImpl),
        composerImpl,
        2058660585,
        -218353000
    )
    for (feature in features) {
        val text = TextFormatter.capitalize(feature, TextSpanSet(arrayOf<TextSpan>().toList()))
        val fontSize = TextUnits.sp(20)
        val fontFamily = AppFonts.body
        val color = ColorUtils.withAlpha(ColorPalette.primary, 0.55f)
        val textAlign = TextAlignSpec(3)
        Texts.text(
            text,
            null,
            color,
            fontSize,
            null,
            null,
            fontFamily,
            0L,
            null,
            textAlign,
            0L,
            0,
            false,
            0,
            0,
            null,
            null,
            composerImpl,
            1576320,
            0,
            130482
        )
    }
    ViewStateHelpers.endLayout(composerImpl, false, false, true, false)
    composerImpl.end(false)
    val scopeUpdate = composerImpl.endRestartGroup()
    if (scopeUpdate != null) {
        scopeUpdate.block = PaywallContentLambda(viewModel, changed, 0)
    }
}

fun PlanTitle(
    viewModel: PaywallUiState,
    composer: Composer?,
    changed: Int
) {
    val composerImpl = composer as ComposerImpl
    composerImpl.startRestartGroup(-2056733582)
    composerImpl.startReplaceableGroup(693286680)
    val companion = ModifierCompanion.INSTANCE
    val measurePolicy = RowLayout.measurePolicy(Arrangements.start, AlignmentKeys.titleRowAlignment, composerImpl)
    composerImpl.startReplaceableGroup(-1323940314)
    val keyHash = composerImpl.compoundKeyHash
    val locals = composerImpl.currentLocals()
    val nodeFactory = ComposeNodeSetters.nodeFactory
    val materializer = LayoutKt.modifierMaterializerOf(companion)
    if (composerImpl.applier !is Applier) {
        AlertContent.invalidApplier()
    }
    composerImpl.startNode()
    if (composerImpl.inserting) {
        composerImpl.createNode(nodeFactory)
    } else {
        composerImpl.useNode()
    }
    updateNode(composerImpl, measurePolicy, ComposeNodeSetters.setMeasurePolicy)
    updateNode(composerImpl, locals, ComposeNodeSetters.setLocals)
    val setKeyHash = ComposeNodeSetters.setKeyHash
    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
        ViewStateHelpers.applyKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
    }
    ViewStateHelpers.startContent(0, materializer, ComposableInvoker(composerImpl), composerImpl, 2058660585)
    // The price string is shown exactly as the view model holds it, with no formatting applied
    // here.
    val text = viewModel.price
    val fontSize = TextUnits.sp(22)
    val fontFamily = AppFonts.bold
    val primary: Long = ColorPalette.primary
    Texts.text(
        text,
        null,
        primary,
        fontSize,
        null,
        null,
        fontFamily,
        0L,
        null,
        null,
        0L,
        0,
        false,
        0,
        0,
        null,
        null,
        composerImpl,
        1576320,
        0,
        130994
    )
    // Wraps the conditional separator in its own replaceable group, so its presence or absence
    // does not shift the slots of the texts after it.
    composerImpl.startReplaceableGroup(-709815676)
    val offer: OfferKind = viewModel.offer
    // The " / " separator appears only for a known offer. For UNKNOWN the period text below is
    // empty, so the row shows just the price.
    if (offer != OfferKind.UNKNOWN) {
        Texts.text(" / ", null, primary, TextUnits.sp(22), null, null, fontFamily, 0L,
            null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 1576326, 0, 130994)
    }
    composerImpl.end(false)
    val str: String
    // Every OfferKind value assigns str. UNKNOWN gets an empty string rather than a lookup.
    when (offer) {
        OfferKind.ANNUAL -> str = viewModel.localizationService.getString(LocalizationKey.annualy)
        OfferKind.MONTHLY -> str = viewModel.localizationService.getString(LocalizationKey.monthly)
        OfferKind.UNKNOWN -> str = ""
    }
    // Locale.ROOT keeps the uppercase form independent of the device locale. For example, a
    // Turkish locale would otherwise turn "i" into a dotted capital I.
    val text2: String = str.uppercase(Locale.ROOT)
    val fontSize2 = TextUnits.sp(22)
    Texts.text(
        text2,
        null,
        Colors.color(4287858412L),
        fontSize2,
        null,
        null,
        fontFamily,
        0L,
        null,
        null,
        0L,
        0,
        false,
        0,
        0,
        null,
        null,
        composerImpl,
        1576320,
        0,
        130994
    )
    val scopeUpdate = GroupHelpers.endLayoutAndScope(composerImpl, false, true, false, false)
    if (scopeUpdate != null) {
        scopeUpdate.block = PaywallContentLambda(viewModel, changed, 1)
    }
}

fun TermsLink(
    viewModel: PaywallUiState,
    modifier: Modifier?,
    composer: Composer?,
    changed: Int,
    defaults: Int
) {
    val composerImpl = composer as ComposerImpl
    composerImpl.startRestartGroup(345927317)
    val companion = ModifierCompanion.INSTANCE
    val linkModifier: Modifier?
    if ((defaults and 2) != 0) {
        linkModifier = companion
    } else {
        linkModifier = modifier
    }
    val arrangement = Arrangements.spacedBy(4.0f)
    val verticalAlignment = AlignmentKeys.termsRowAlignment
    val rowModifier = LayoutModifiers.paddingDefault(linkModifier, 0.0f, 16.0f, 0.0f, 0.0f, 13)
    composerImpl.startReplaceableGroup(693286680)
    val measurePolicy = RowLayout.measurePolicy(arrangement, verticalAlignment, composerImpl)
    composerImpl.startReplaceableGroup(-1323940314)
    val keyHash = composerImpl.compoundKeyHash
    val locals = composerImpl.currentLocals()
    val nodeFactory = ComposeNodeSetters.nodeFactory
    val materializer = LayoutKt.modifierMaterializerOf(rowModifier)
    if (composerImpl.applier !is Applier) {
        AlertContent.invalidApplier()
    }
    composerImpl.startNode()
    if (composerImpl.inserting) {
        composerImpl.createNode(nodeFactory)
    } else {
        composerImpl.useNode()
    }
    updateNode(composerImpl, measurePolicy, ComposeNodeSetters.setMeasurePolicy)
    updateNode(composerImpl, locals, ComposeNodeSetters.setLocals)
    val setKeyHash = ComposeNodeSetters.setKeyHash
    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
        ViewStateHelpers.applyKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
    }
    ViewStateHelpers.startContent(0, materializer, ComposableInvoker(composerImpl), composerImpl, 2058660585)
    val readAllTerms = LocalizationKey.read_all_terms
    val text: String = viewModel.localizationService.getString(readAllTerms)
    val fontSize = TextUnits.sp(16)
    val fontFamily = AppFonts.bold
    Texts.text(
        text,
        null,
        ColorPalette.primary,
        fontSize,
        null,
        null,
        fontFamily,
        0L,
        TextDecorationSpec.underline,
        null,
        0L,
        0,
        false,
        0,
        0,
        null,
        null,
        composerImpl,
        102239616,
        0,
        130738
    )
    val painter = ProgressIndicator.painterResource(R.drawable.ic_skip_arrow, composerImpl)
    // The arrow is fixed at 12 and rotated 90 degrees, so the same skip-arrow drawable can point
    // another way beside the link text.
    val iconModifier = DrawModifiers.rotate(SizeModifiers.size(companion, 12.0f), 90.0f)
    val blendMode = Dimens.blendMode
    Foundation.image(
        painter,
        "",
        iconModifier,
        null,
        null,
        0.0f,
        TintFilter.tint(5, ColorUtils.defaultTint),
        composerImpl,
        1573304,
        56
    )
    val scopeUpdate = GroupHelpers.endLayoutAndScope(composerImpl, false, true, false, false)
    if (scopeUpdate != null) {
        // Stores the resolved linkModifier, so a recomposition never re-reads the original
        // nullable argument.
        scopeUpdate.block = TermsLinkBlock(viewModel, linkModifier, changed, defaults, 13)
    }
}

fun UserTypeLabel(
    viewModel: PaywallUiState,
    composer: Composer?,
    changed: Int
) {
    val composerImpl = composer as ComposerImpl
    val remembered = RememberHelpers.startRemembered(composerImpl, -194955555, 2062465435)
    // Font size in sp, remembered across recompositions and starting at 40.
    val fontSizeState = (
        if (remembered === EmptyComposeMarker.empty) GroupHelpers.rememberFloat(40.0f, composerImpl) else remembered
        ) as MutableFloatState
    composerImpl.end(false)
    val str: String
    // UNKNOWN uses the advanced_user label, the same as MONTHLY; only ANNUAL shows premium_user.
    // All three are uppercased with Locale.ROOT.
    when (viewModel.offer) {
        OfferKind.ANNUAL -> str = viewModel.localizationService.getString(LocalizationKey.premium_user).uppercase(Locale.ROOT)
        OfferKind.MONTHLY -> str = viewModel.localizationService.getString(LocalizationKey.advanced_user).uppercase(Locale.ROOT)
        OfferKind.UNKNOWN -> str = viewModel.localizationService.getString(LocalizationKey.advanced_user).uppercase(Locale.ROOT)
    }
    // The state holds a Float, so this conversion keeps any fractional size. For example, 37.5
    // becomes 37.5 sp.
    val fontSize = TextUnits.sp((fontSizeState.value as Number).toFloat())
    val fontFamily = AppFonts.bold
    val primary: Long = ColorPalette.primary
    Texts.text(
        str,
        ModifierCompanion.INSTANCE,
        primary,
        fontSize,
        null,
        null,
        fontFamily,
        0L,
        null,
        TextAlignSpec(3),
        0L,
        0,
        false,
        1,
        0,
        DispatchLambda(fontSizeState, 16, viewModel),
        null,
        composerImpl,
        1573296,
        3456,
        85424
    )
    val scopeUpdate = composerImpl.endRestartGroup()
    if (scopeUpdate != null) {
        scopeUpdate.block = PaywallContentLambda(viewModel, changed, 2)
    }
}
