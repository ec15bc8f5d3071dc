/*
 * Packs seventeen Compose bodies into one three-argument function object, and index chooses which
 * body runs. The bodies cover animation specs for transition segments, styled or bounded
 * modifiers, type-based dispatch of items, view models and states to their composables, a
 * hand-built Box for a dialogue card, background images and toggle icons. invoke casts its untyped
 * arguments to what the chosen body needs: p1 is the body's value, p2 the Composer and p3 an Int
 * that some bodies read as change flags. It then either runs the body inline or forwards to
 * selectShape, composeModifier or drawToggleIcon. The companion creates one shared instance per
 * index at class load, and index never changes afterwards.
 */
package app.lambda2

import actionitem.ActionHolderItem
import actionmodel.ActionViewModel
import actions.ActionContent
import android.content.Context
import android.os.Build
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rememberBoxMeasurePolicy
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.materializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import backgrounds.BackgroundImageState
import backgrounds.EmptyImage
import backgrounds.FileImage
import backgrounds.ResourceImage
import callback.CallbackHolder
import chips.ChipList
import chips.MotionPanel
import combo.ComboFrame
import common.ContentPanel
import common.adaptiveDimension
import common.adaptiveDp
import common.isSmallScreen
import common.isTablet
import common.lastFileOrNull
import content.ScreenContent
import content.TypeFastContent
import describable.Describable
import dialogue.DialogueSide
import scene.dialogue.DialogueState
import dialogue5.DialogueFrameHolder
import holder.ActionHolder
import menu.MenuItem
import motion.MotionState
import notifications.PracticeNotification
import outlines.ComposeOutlines
import overlays.ImageOverlay
import panels.DialogueCharacterCard
import panels.DialogueFrameHolderContent
import rive.ImageByFilePath
import panels.LoadingIndicator
import panels.PauseContent
import menu.PauseMenu
import app.quiz.frames.InGameComboState
import app.quiz.frames.LastFreshUserPracticeNotification
import practice.Practice
import practice.PracticeState
import app.quiz.frames.SyriViaFrameState
import app.quiz.frames.QuizEndFrameState
import app.quiz.frames.RewardedPracticeWinState
import app.quiz.frames.WinFrameState
import app.quiz.frames.WrongFrameState
import practicescreens.FrameScreen
import practicescreens.LoadingScreen
import pronunciation.PronunciationFeedbackFrame
import pronunciation.PronunciationFrame
import app.frame.PronunciationImprovementFrame
import app.frame.PronunciationResultFrame
import quizend.QuizEndFrame
import results.ResultCard
import rows.ButtonRowItem
import rows.CallbackContent
import screens.FeedbackPanel
import screens.QuizChoiceFrame
import screens.RewardedWin
import settings.SettingsItem
import subscription.SubscriptionHolder
import app.quiz3.TypeFastViewModel
import app.typefast.BaseViewModel
import java.io.File
import kotlin.jvm.internal.Lambda

// Several Compose lambdas share this class; [index] selects which body runs.
class ComposeLambda2(
    @JvmField val index: Int
) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {

    /**
     * Returns the animation spec for one transition segment. Indices 1, 2 and 3 each get a plain
     * 150 ms tween. Every other index, which from invoke means only 4, picks a spec from the
     * segment's initial and target states. Each case sits in its own replaceable group with a
     * distinct key, so the composer can tell the cases apart.
     */
    fun selectShape(
        transition: Transition.Segment<Any?>,
        composer: Composer
    ): FiniteAnimationSpec<Any?> {
        when (index) {
            1 -> {
                composer.startReplaceableGroup(-32667848)
                val spec = tween<Any?>(durationMillis = 150)
                composer.endReplaceableGroup()
                return spec
            }
            2 -> {
                composer.startReplaceableGroup(-611722692)
                val spec = tween<Any?>(durationMillis = 150)
                composer.endReplaceableGroup()
                return spec
            }
            3 -> {
                composer.startReplaceableGroup(-130058045)
                val spec = tween<Any?>(durationMillis = 150)
                composer.endReplaceableGroup()
                return spec
            }
            else -> {
                composer.startReplaceableGroup(-1079955085)
                // with(transition) brings the infix isTransitioningTo into scope. It is true only
                // when the segment's initial state equals the left value and its target equals the
                // right value, so each check below tests one fixed pair.
                val focused = k0.r1_2.Focused
                val unfocusedEmpty = k0.r1_2.UnfocusedEmpty
                val spec: FiniteAnimationSpec<Any?> = with(transition) {
                    // Focused to UnfocusedEmpty gets a 67 ms linear tween that starts at once.
                    if (focused isTransitioningTo unfocusedEmpty) {
                        val durationMs = 67
                        tween(
                            durationMillis = durationMs,
                            easing = LinearEasing
                        )
                    } else if (!(unfocusedEmpty isTransitioningTo focused) &&
                        !(k0.r1_2.UnfocusedNotEmpty isTransitioningTo unfocusedEmpty)) {
                        // Every other pair falls back to a default spring, which has no fixed
                        // duration. For example, Focused to UnfocusedNotEmpty or UnfocusedNotEmpty
                        // to Focused both end up here.
                        spring()
                    } else {
                        // UnfocusedEmpty to Focused and UnfocusedNotEmpty to UnfocusedEmpty land
                        // here. TweenSpec takes duration, then delay, then easing, so the
                        // animation waits 67 ms and runs for 83 ms. It finishes at 150 ms, the
                        // same total as the tweens for indices 1 to 3.
                        TweenSpec(83, 67, LinearEasing)
                    }
                }
                composer.endReplaceableGroup()
                return spec
            }
        }
    }

    /**
     * Builds a decorated copy of the caller's modifier and returns it. Modifier chains are
     * immutable, so each step yields a new Modifier and base itself is left as it was. Index 9,
     * and every index other than 11, gets a rounded gradient card style whose layers depend on the
     * API level. Index 11 combines base with a maximum value chosen by device class.
     */
    fun composeModifier(base: Modifier, composer: Composer): Modifier {
        when (index) {
            // Reached from invoke by index 9. The default branch further down repeats these steps
            // exactly, so any change to the card style must be made in both places.
            9 -> {
                composer.startReplaceableGroup(2018944100)
                val result: Modifier
                // Below API level 31 the card gets one gradient fill and a border. From 31 on it
                // gets two stacked gradient fills and the same border. Each path has its own group
                // key.
                if (Build.VERSION.SDK_INT < 31) {
                    composer.startReplaceableGroup(2146349948)
                    val brush1 = Brush.linearGradient(
                        listOf(
                            Color(3438801401L),
                            Color(3874876919L)
                        )
                    )
                    adaptiveDimension(8.0f, composer, 6)
                    // The fill and the border use the same 8 dp rounded shape. The border is
                    // chained after the background, so it is drawn over the filled area and
                    // follows its corners.
                    val filled = base.background(brush1, RoundedCornerShape(8.dp))
                    adaptiveDimension(2.0f, composer, 6)
                    // The border brush is built by the same call with the same colors and
                    // arguments in every branch, so only the fill differs between API levels.
                    val brush2 = r6.g_2.v(
                        listOf(
                            Color(4043309055L),
                            Color(1895094527)
                        ),
                        0.0f,
                        0.0f,
                        14
                    )
                    adaptiveDimension(8.0f, composer, 6)
                    result = filled.border(2.dp, brush2, RoundedCornerShape(8.dp))
                    composer.endReplaceableGroup()
                } else {
                    composer.startReplaceableGroup(2146350524)
                    val brush1 = Brush.linearGradient(
                        listOf(
                            Color(218103807),
                            Color(1946157055)
                        )
                    )
                    adaptiveDimension(8.0f, composer, 6)
                    val filled = base.background(brush1, RoundedCornerShape(8.dp))
                    val brush2 = Brush.linearGradient(
                        listOf(
                            Color(1291845631),
                            Color(1089724671)
                        )
                    )
                    adaptiveDimension(8.0f, composer, 6)
                    // The second gradient is chained after the first inside the same rounded
                    // shape, so it is drawn on top of it. The visible fill is the two gradients
                    // combined.
                    val tinted = filled.background(brush2, RoundedCornerShape(8.dp))
                    val brush3 = r6.g_2.v(
                        listOf(
                            Color(4043309055L),
                            Color(1895094527)
                        ),
                        0.0f,
                        0.0f,
                        14
                    )
                    adaptiveDimension(2.0f, composer, 6)
                    adaptiveDimension(8.0f, composer, 6)
                    result = tinted.border(2.dp, brush3, RoundedCornerShape(8.dp))
                    composer.endReplaceableGroup()
                }
                composer.endReplaceableGroup()
                return result
            }
            11 -> {
                composer.startReplaceableGroup(-1217843612)
                // rawMax is 410 when isTablet reports a tablet and Float.POSITIVE_INFINITY on any
                // other device. base goes through both layout helpers, inner call first, and
                // rawMax is handed to the outer one.
                val rawMax = (if (isTablet(composer)) 410f else Float.POSITIVE_INFINITY)
                val result = androidx.compose.foundation.layout.e_2.p(
                    androidx.compose.foundation.layout.e_2.c(base),
                    rawMax
                )
                composer.endReplaceableGroup()
                return result
            }
            else -> {
                // Reached from invoke by index 15, and by any index other than 9 and 11 when
                // called directly. It repeats index 9's steps under different group keys.
                composer.startReplaceableGroup(927148364)
                val result: Modifier
                if (Build.VERSION.SDK_INT < 31) {
                    composer.startReplaceableGroup(698421731)
                    val brush1 = Brush.linearGradient(
                        listOf(
                            Color(3438801401L),
                            Color(3874876919L)
                        )
                    )
                    adaptiveDimension(8.0f, composer, 6)
                    val filled = base.background(brush1, RoundedCornerShape(8.dp))
                    adaptiveDimension(2.0f, composer, 6)
                    val brush2 = r6.g_2.v(
                        listOf(
                            Color(4043309055L),
                            Color(1895094527)
                        ),
                        0.0f,
                        0.0f,
                        14
                    )
                    adaptiveDimension(8.0f, composer, 6)
                    result = filled.border(2.dp, brush2, RoundedCornerShape(8.dp))
                    composer.endReplaceableGroup()
                } else {
                    composer.startReplaceableGroup(698422307)
                    val brush1 = Brush.linearGradient(
                        listOf(
                            Color(218103807),
                            Color(1946157055)
                        )
                    )
                    adaptiveDimension(8.0f, composer, 6)
                    val filled = base.background(brush1, RoundedCornerShape(8.dp))
                    val brush2 = Brush.linearGradient(
                        listOf(
                            Color(1291845631),
                            Color(1089724671)
                        )
                    )
                    adaptiveDimension(8.0f, composer, 6)
                    val tinted = filled.background(brush2, RoundedCornerShape(8.dp))
                    val brush3 = r6.g_2.v(
                        listOf(
                            Color(4043309055L),
                            Color(1895094527)
                        ),
                        0.0f,
                        0.0f,
                        14
                    )
                    adaptiveDimension(2.0f, composer, 6)
                    adaptiveDimension(8.0f, composer, 6)
                    result = tinted.border(2.dp, brush3, RoundedCornerShape(8.dp))
                    composer.endReplaceableGroup()
                }
                composer.endReplaceableGroup()
                return result
            }
        }
    }

    /**
     * Runs the body for this instance's index. Each branch casts its arguments first, so a wrong
     * argument type fails with ClassCastException before anything is composed. Branches that never
     * read p3 still cast it, so p3 must always be a non-null Number. Indices 9, 11 and 15 and the
     * spec indices 1 to 4 return a value; every other branch returns Unit.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // root is the empty Modifier, the starting point for every modifier chain built below.
        val root: Modifier = Modifier
        when (index) {
            0 -> {
                ComposeOutlines.checkArgument(p1)
                val composer = p2 as Composer
                var count = (p3 as Number).toInt()
                // If the caller left the bits under 0xE clear, the code fills them in itself: 2
                // when the value is unchanged and 4 when it changed. With p3 = 16, an unchanged
                // value gives 18 and a changed one gives 20.
                if ((count and 0xE) == 0) {
                    count = count or (if (!composer.changed(null)) 2 else 4)
                }
                // Continuing the example, 18 and 0x5B is 18, so a skipping composer jumps to the
                // group end. 20 and 0x5B is 16, so the body runs. With p3 = 0 the result is 2 or
                // 4, which never equals 18, so that caller is never skipped.
                if ((count and 0x5B) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Only the bits under 0xE are forwarded, so the caller's other flag bits are
                    // dropped before the call.
                    k0.n3_2.a(null, false, null, 0L, 0L, 0L, 0.0f, composer, count and 0xE, 254)
                }
                return Unit
            }
            // Indices 1 to 4 share selectShape, which tells them apart by index. p3 is cast here
            // but not used.
            1, 2, 3, 4 -> {
                val transition = p1 as Transition.Segment<Any?>
                val composer = p2 as Composer
                (p3 as Number).toInt()
                return selectShape(transition, composer)
            }
            // Index 5 only checks its argument types and draws nothing. p1 and p2 may be null, but
            // p3 may not.
            5 -> {
                p1 as g4.k_2?
                p2 as Composer?
                (p3 as Number).toInt()
                return Unit
            }
            6 -> {
                val item = p1 as ActionHolder?
                val composer = p2 as Composer
                (p3 as Number).toInt()
                // The first matching check wins. An item that implements several of these types is
                // drawn by the earliest branch, so reordering the branches changes which
                // composable it gets.
                when (item) {
                    is Describable -> {
                        composer.startReplaceableGroup(-2015644829)
                        ButtonRowItem(item, composer, 8)
                        composer.endReplaceableGroup()
                    }
                    is SubscriptionHolder -> {
                        composer.startReplaceableGroup(-2015644707)
                        LoadingIndicator(item, composer, 8)
                        composer.endReplaceableGroup()
                    }
                    is SettingsItem -> {
                        composer.startReplaceableGroup(-2015644585)
                        ImageOverlay(item, composer, 8)
                        composer.endReplaceableGroup()
                    }
                    is MenuItem -> {
                        composer.startReplaceableGroup(-2015644466)
                        ChipList(item, composer, 8)
                        composer.endReplaceableGroup()
                    }
                    is ActionHolderItem -> {
                        composer.startReplaceableGroup(-2015644346)
                        ScreenContent(item, composer, 8)
                        composer.endReplaceableGroup()
                    }
                    else -> {
                        // A null item or an unmatched type still opens and closes an empty group
                        // with its own key. Every outcome therefore occupies a distinct group, and
                        // switching from one type to another replaces the old content rather than
                        // reusing its slots.
                        composer.startReplaceableGroup(-2015644259)
                        composer.endReplaceableGroup()
                    }
                }
                return Unit
            }
            7 -> {
                val item = p1 as BaseViewModel?
                val composer = p2 as Composer
                (p3 as Number).toInt()
                // This is the same first-match dispatch as index 6, applied to BaseViewModel
                // subtypes. A null item falls through to the empty group.
                when (item) {
                    is CallbackHolder -> {
                        composer.startReplaceableGroup(6300864)
                        CallbackContent(item, composer, 8)
                        composer.endReplaceableGroup()
                    }
                    is ActionViewModel -> {
                        composer.startReplaceableGroup(6300991)
                        ActionContent(item, composer, 8)
                        composer.endReplaceableGroup()
                    }
                    is TypeFastViewModel -> {
                        composer.startReplaceableGroup(6301126)
                        TypeFastContent(item, composer, 8)
                        composer.endReplaceableGroup()
                    }
                    is MotionState -> {
                        composer.startReplaceableGroup(6301257)
                        MotionPanel(item, composer, 8)
                        composer.endReplaceableGroup()
                    }
                    is PauseMenu -> {
                        composer.startReplaceableGroup(6301385)
                        PauseContent(item, composer, 8)
                        composer.endReplaceableGroup()
                    }
                    is DialogueFrameHolder -> {
                        composer.startReplaceableGroup(6301518)
                        DialogueFrameHolderContent(item, composer, 8)
                        composer.endReplaceableGroup()
                    }
                    else -> {
                        composer.startReplaceableGroup(6301611)
                        composer.endReplaceableGroup()
                    }
                }
                return Unit
            }
            8 -> {
                // Index 8 builds a Box by hand. It creates one layout node whose content is the
                // dialogue card, or nothing when item is null.
                val item = p1 as DialogueState?
                val composer = p2 as Composer
                (p3 as Number).toInt()
                val composed = androidx.compose.foundation.layout.e_2.e(root)
                composer.startReplaceableGroup(733328855)
                // The measure policy is remembered by the composer. It is rebuilt only when its
                // inputs change, not on every recomposition.
                val measurePolicy = rememberBoxMeasurePolicy(o6.a_2.R, false, composer)
                composer.startReplaceableGroup(-1323940314)
                // The key hash and the current composition locals are read before the node is
                // started. They describe this position in the composition and are written into the
                // node below.
                val compositeHash = composer.compoundKeyHash
                val localScope = composer.currentCompositionLocalMap
                val ctor = ComposeUiNode.Constructor
                val ready = materializerOf(composed)
                if (composer.applier !is Applier<*>) {
                    invalidApplier()
                }
                composer.startNode()
                // While inserting, a new node is created from the constructor. While recomposing,
                // the existing node at this position is reused, so the node keeps its identity
                // across recompositions.
                if (composer.inserting) {
                    composer.createNode(ctor)
                } else {
                    composer.useNode()
                }
                // Updater.set stores a value and applies it only when inserting or when the value
                // differs from the one recorded. Setting these on every pass therefore costs
                // nothing when they are unchanged. The node must exist before these setters run.
                Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(localScope, ComposeUiNode.SetResolvedCompositionLocals)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                // The key hash is applied only on insertion or when the remembered hash differs,
                // for example after the same content ends up at a different position in the
                // composition.
                if (composer.inserting || composer.rememberedValue() != compositeHash) {
                    ComposeOutlines.applyCompositeKeyHash(compositeHash, composer, compositeHash, setKeyHash)
                }
                // The materializer applies the modifier chain built from root to the node, after
                // the node's measure policy and locals have been set.
                ComposeOutlines.invokeMaterializer(0, ready, SkippableUpdater<ComposeUiNode>(composer), composer, 2058660585)
                val scope = BoxScopeInstance
                composer.startReplaceableGroup(-859792077)
                if (item != null) {
                    val right = DialogueSide.RIGHT
                    // An item whose position is DialogueSide.RIGHT gets one alignment value, and
                    // every other position gets the other. BoxScope.align uses the chosen value to
                    // place the card inside the box.
                    val align = if (item.position == right) o6.a_2.Z else o6.a_2.X
                    DialogueCharacterCard(item, scope.align(root, align), composer, 8)
                }
                ComposeOutlines.endBoxContent(composer, false, false, true, false)
                composer.endReplaceableGroup()
                return Unit
            }
            // Indices 9, 11 and 15 return a Modifier rather than Unit. composeModifier builds it
            // from the incoming modifier and picks its style by index.
            9 -> {
                val base = p1 as Modifier
                val composer = p2 as Composer
                (p3 as Number).toInt()
                return composeModifier(base, composer)
            }
            10 -> {
                val bg = p1 as BackgroundImageState
                val composer = p2 as Composer
                var flags = (p3 as Number).toInt()
                // The change-flag folding works as in index 0, here using whether bg changed.
                if ((flags and 0xE) == 0) {
                    flags = flags or (if (!composer.changed(bg)) 2 else 4)
                }
                if ((flags and 0x5B) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Both image kinds share this one content scale value.
                    val contentScale = r6.g_2.O
                    when (bg) {
                        is FileImage -> {
                            composer.startReplaceableGroup(-1221805777)
                            // directoryPath is resolved under the app's private files directory,
                            // read from LocalContext. Whatever lastFileOrNull returns for that
                            // path is passed on to be drawn.
                            val dir = (composer.consume(LocalContext) as Context).filesDir
                            val file = File(dir, bg.directoryPath)
                            ImageByFilePath(
                                lastFileOrNull(file), null, androidx.compose.foundation.layout.e_2.e(root), null,
                                contentScale, null, composer, 1573304, 952
                            )
                            composer.endReplaceableGroup()
                        }
                        is ResourceImage -> {
                            composer.startReplaceableGroup(-1221805261)
                            // Resource images are loaded by their id through painterResource.
                            val painter = painterResource(bg.resId, composer)
                            Image(
                                painter, null, androidx.compose.foundation.layout.e_2.e(root), null,
                                contentScale, 0.0f, null, composer, 25016, 104
                            )
                            composer.endReplaceableGroup()
                        }
                        is EmptyImage -> {
                            // EmptyImage draws nothing. It keeps its own empty group, separate
                            // from the group for unknown types.
                            composer.startReplaceableGroup(-1221804469)
                            composer.endReplaceableGroup()
                        }
                        else -> {
                            composer.startReplaceableGroup(-1221804406)
                            composer.endReplaceableGroup()
                        }
                    }
                }
                return Unit
            }
            11 -> {
                val base = p1 as Modifier
                val composer = p2 as Composer
                (p3 as Number).toInt()
                return composeModifier(base, composer)
            }
            12 -> {
                // Index 12 and the else branch, which among the singletons is index 16, both go to
                // drawToggleIcon. That method splits on index itself.
                drawToggleIcon(p1 as Boolean, p2 as Composer, (p3 as Number).toInt())
                return Unit
            }
            13 -> {
                val item = p1 as PronunciationFrame?
                val composer = p2 as Composer
                // The change flags are folded and checked the same way as in index 0, here using
                // the frame value.
                var count = (p3 as Number).toInt()
                if ((count and 0xE) == 0) {
                    count = count or (if (!composer.changed(item)) 2 else 4)
                }
                if ((count and 0x5B) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else if (item is PronunciationResultFrame) {
                    composer.startReplaceableGroup(665652008)
                    ResultCard(androidx.compose.foundation.layout.e_2.e(root), item.viewModel, composer, 70)
                    composer.endReplaceableGroup()
                } else if (item is PronunciationFeedbackFrame) {
                    composer.startReplaceableGroup(665652290)
                    FeedbackPanel(item.viewModel, composer, 8)
                    composer.endReplaceableGroup()
                } else if (item is PronunciationImprovementFrame) {
                    composer.startReplaceableGroup(665652535)
                    // The improvement panel is pushed down by a top padding that adaptiveDp
                    // computes from 80.
                    val mod = androidx.compose.foundation.layout.e_2.e(root)
                        .padding(top = adaptiveDp(80.0f, composer))
                    ContentPanel(64, composer, mod, item.viewModel)
                    composer.endReplaceableGroup()
                } else if (item == null) {
                    composer.startReplaceableGroup(665652861)
                    composer.endReplaceableGroup()
                } else {
                    composer.startReplaceableGroup(665652894)
                    composer.endReplaceableGroup()
                }
                return Unit
            }
            14 -> {
                // Unlike index 13, p1 is cast to a non-null PracticeState here. A null value fails
                // the cast instead of reaching the empty branch.
                val item = p1 as PracticeState
                val composer = p2 as Composer
                var count = (p3 as Number).toInt()
                if ((count and 0xE) == 0) {
                    count = count or (if (!composer.changed(item)) 2 else 4)
                }
                if ((count and 0x5B) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else if (item is Practice) {
                    composer.startReplaceableGroup(-106700690)
                    LoadingScreen(item.viewModel, root, composer, 56)
                    composer.endReplaceableGroup()
                } else if (item is WrongFrameState) {
                    composer.startReplaceableGroup(-106700420)
                    FrameScreen(item.viewModel, composer, 8)
                    composer.endReplaceableGroup()
                } else if (item is SyriViaFrameState) {
                    composer.startReplaceableGroup(-106700210)
                    QuizChoiceFrame(item.viewModel, composer, 8)
                    composer.endReplaceableGroup()
                } else if (item is InGameComboState) {
                    composer.startReplaceableGroup(-106699994)
                    ComboFrame(item.viewModel, composer, 8)
                    composer.endReplaceableGroup()
                } else if (item is LastFreshUserPracticeNotification) {
                    composer.startReplaceableGroup(-106699771)
                    PracticeNotification(item.viewModel, composer, 8)
                    composer.endReplaceableGroup()
                } else if (item is WinFrameState) {
                    composer.startReplaceableGroup(-106699546)
                    FrameScreen(item.viewModel, composer, 8)
                    composer.endReplaceableGroup()
                } else if (item is QuizEndFrameState) {
                    composer.startReplaceableGroup(-106699325)
                    QuizEndFrame(item.viewModel, composer, 8)
                    composer.endReplaceableGroup()
                } else if (item is RewardedPracticeWinState) {
                    composer.startReplaceableGroup(-106699083)
                    // Like ResultCard in index 13, RewardedWin takes the modifier before the view
                    // model, and both receive flags of 70 rather than 8.
                    RewardedWin(root, item.viewModel, composer, 70)
                    composer.endReplaceableGroup()
                } else {
                    composer.startReplaceableGroup(-106698851)
                    composer.endReplaceableGroup()
                }
                return Unit
            }
            15 -> {
                val base = p1 as Modifier
                val composer = p2 as Composer
                (p3 as Number).toInt()
                return composeModifier(base, composer)
            }
            else -> {
                drawToggleIcon(p1 as Boolean, p2 as Composer, (p3 as Number).toInt())
                return Unit
            }
        }
    }

    /**
     * Draws a toggle icon whose look depends on index. Index 12 draws ic_checked or ic_unchecked
     * with no size modifier. Every other index draws ic_minus_purple when checked and
     * ic_plus_purple otherwise, sized 11 on small screens and 14 elsewhere. Both paths first fold
     * whether checked changed into the flags and may skip the whole body.
     */
    fun drawToggleIcon(checked: Boolean, composer: Composer, flags: Int) {
        var flag = flags
        if (index == 12) {
            var result = flag
            if ((result and 0xE) == 0) {
                result = result or (if (!composer.changed(checked)) 2 else 4)
            }
            if ((result and 0x5B) == 18 && composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
            // The skip test above returns early, so the painter is built only when the icon must
            // actually be drawn.
            val res = if (checked) com.prinolix.ed.R.drawable.ic_checked else com.prinolix.ed.R.drawable.ic_unchecked
            val painter = painterResource(res, composer)
            Image(painter, null, null, null, null, 0.0f, null, composer, 56, 124)
            return
        }
        // This is the same change-flag handling as the index 12 path, repeated for every other
        // index.
        var mod = flag
        if ((mod and 0xE) == 0) {
            mod = mod or (if (!composer.changed(checked)) 2 else 4)
        }
        if ((mod and 0x5B) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val icon = if (checked) com.prinolix.ed.R.drawable.ic_minus_purple else com.prinolix.ed.R.drawable.ic_plus_purple
        val painter = painterResource(icon, composer)
        val base = Modifier
        val size: Float
        // size is 11 when isSmallScreen is true and 14 otherwise. Each case also passes the same
        // value to dimensionGroup under its own group key.
        if (isSmallScreen(composer)) {
            size = 11f
            ComposeOutlines.dimensionGroup(composer, 56040588, 11.0f, composer, 6, false)
        } else {
            size = 14f
            ComposeOutlines.dimensionGroup(composer, 56040688, 14.0f, composer, 6, false)
        }
        val sized = androidx.compose.foundation.layout.e_2.l(base, size)
        // Unlike the index 12 icon, this one passes an empty string as its content description
        // rather than null.
        Image(painter, "", sized, null, null, 0.0f, null, composer, 56, 120)
    }

    /**
     * Holds one instance for each index from 0 to 16. An instance carries no state besides index,
     * so each one can be shared wherever its body is needed.
     */
    companion object {
        @JvmField val SingletonZero: ComposeLambda2
        @JvmField val SingletonOne: ComposeLambda2
        @JvmField val SingletonTwo: ComposeLambda2
        @JvmField val SingletonThree: ComposeLambda2
        @JvmField val SingletonFour: ComposeLambda2
        @JvmField val SingletonFive: ComposeLambda2
        @JvmField val SingletonSix: ComposeLambda2
        @JvmField val SingletonSeven: ComposeLambda2
        @JvmField val SingletonEight: ComposeLambda2
        @JvmField val SingletonNine: ComposeLambda2
        @JvmField val SingletonTen: ComposeLambda2
        @JvmField val SingletonEleven: ComposeLambda2
        @JvmField val SingletonTwelve: ComposeLambda2
        @JvmField val SingletonThirteen: ComposeLambda2
        @JvmField val SingletonFourteen: ComposeLambda2
        @JvmField val SingletonFifteen: ComposeLambda2
        @JvmField val SingletonSixteen: ComposeLambda2

        /**
         * The instances are created in index order during class initialization, before any field
         * can be read. sLZ is only a temporary that is reused for each assignment.
         */
        init {
            var sLZ = ComposeLambda2(0)
            SingletonZero = sLZ
            sLZ = ComposeLambda2(1)
            SingletonOne = sLZ
            sLZ = ComposeLambda2(2)
            SingletonTwo = sLZ
            sLZ = ComposeLambda2(3)
            SingletonThree = sLZ
            sLZ = ComposeLambda2(4)
            SingletonFour = sLZ
            sLZ = ComposeLambda2(5)
            SingletonFive = sLZ
            sLZ = ComposeLambda2(6)
            SingletonSix = sLZ
            sLZ = ComposeLambda2(7)
            SingletonSeven = sLZ
            sLZ = ComposeLambda2(8)
            SingletonEight = sLZ
            sLZ = ComposeLambda2(9)
            SingletonNine = sLZ
            sLZ = ComposeLambda2(10)
            SingletonTen = sLZ
            sLZ = ComposeLambda2(11)
            SingletonEleven = sLZ
            sLZ = ComposeLambda2(12)
            SingletonTwelve = sLZ
            sLZ = ComposeLambda2(13)
            SingletonThirteen = sLZ
            sLZ = ComposeLambda2(14)
            SingletonFourteen = sLZ
            sLZ = ComposeLambda2(15)
            SingletonFifteen = sLZ
            sLZ = ComposeLambda2(16)
            SingletonSixteen = sLZ
        }
    }
}
