/*
 * Bundles many unrelated callback bodies into one class that picks its behaviour from caseId and
 * reads its two captured values by casting them to whatever types each case expects. The
 * three-argument entry point c handles caseId 3–7, 13 and 17 itself, routes 0–2 to buildModifier
 * and 8–12 to handleGamesResult, and sends any caseId it does not list to renderVisibilityContent.
 * Most bodies emit Jetpack Compose UI through the passed composer: they open nested layout
 * containers and choose content by the runtime type or value of their input. Case 3 sets a
 * typeface span instead, and the game cases forward results to SceneDisplayViewModel. If caseId
 * and the captured values do not match, the first cast throws ClassCastException.
 */
package app.compose4

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import androidx.compose.foundation.layout.HorizontalAlignElement
import answer.Answer
import answerreview.AnswerReviewState
import banneroverlay.BannerOverlay
import cardoverlay.CardOverlay
import certificate.Certificate
import choiceanswer.ChoiceAnswer
import clickfeedback.ClickFeedback
import com.prinolix.ed.MainActivity
import com.prinolix.ed.common.foreground.AppForegroundViewModel
import com.prinolix.ed.domain.model.scene.SceneContent
import com.prinolix.ed.domain.model.scene.frame.BaseDialogueFrame
import com.prinolix.ed.home.foreground.certificate.CertificateScreenViewModel
import com.prinolix.ed.profile.ProfileScreenViewModel
import com.prinolix.ed.scenes.landing.adventure.SceneDisplayViewModel
import com.prinolix.ed.settings.ui.terms.SettingsTermsScreenViewModel
import dialogoverlay.DialogOverlay
import explanation.ExplanationState
import feedback.FeedbackAction
import feedback.FeedbackState
import feedbackitem.AudioFeedbackItem
import feedbackitem.ExampleFeedbackItem
import feedbackitem.FeedbackItem
import feedbackitem.TextFeedbackItem
import feedbackitem.WordFeedbackItem
import foregroundoverlay.ForegroundOverlay
import fullscreenoverlay.FullscreenOverlay
import gameprogress.GameProgress
import gameresult.GameResult
import gameresult.PassedGameResult
import hintoverlay.HintOverlay
import hologram.HologramButtonContent
import hologram.HologramButtonState
import hologram.HologramClick
import hologram.HologramMode
import hologram.HologramWhenMappings
import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader
import java.nio.charset.Charset
import app.lambda2.r4_2
import lessonpage.LessonPage
import lessonpager.LessonLoading
import lessonpager.LessonPagerState
import lessonpager.LessonScreenState
import localization.StringKey
import m0.h3_2
import matchanswer.MatchAnswer
import orderanswer.OrderAnswer
import popupoverlay.PopupOverlay
import profiletabs.ProfileTab
import profiletabs.ProfileTabs
import scenedisplay.CallbackLambda
import scenedisplay.DialogueStep
import scenedisplay.DialogueStepCallback
import scenedisplay.GameStep
import scenedisplay.GamesStep
import scenedisplay.PendingGamesStep
import scenedisplay.PendingGamesStepJob
import scenedisplay.ProblemStep
import scenedisplay.ProblemStepJob
import sheetoverlay.SheetOverlay
import textanswer.TextAnswer
import theme.AppColors
import theme.AppIcons
import theme.AppTypography
import theme.CommonIcons
import toastoverlay.ToastOverlay

/**
 * caseId selects the body that c and its helpers run. capturedFirst and capturedSecond are
 * read-only and untyped, and each case casts them itself, so an instance only works with the
 * pairing its caseId expects; for example, caseId 8 needs a SceneDisplayViewModel and a GamesStep.
 * The constructor passes 3 to kotlin.jvm.internal.q_2, the same count as the parameters of c.
 */
@Suppress("UNCHECKED_CAST")
class ComposeLambda(
    val capturedFirst: Any?,
    val caseId: Int,
    val capturedSecond: Any?,
) : kotlin.jvm.internal.q_2(3), q10.l_2 {
    // region Compose body handlers
    fun buildModifier(modifier: y0.l_2, composerRuntime: m0.k_2): y0.l_2 {
        // empty is compared by identity (===) with values returned by composer.J(). A match, or a
        // true flag from g, makes a block build a new value and hand it to f0; otherwise the
        // object J returned is reused.
        val empty = i6.b_2.K
        // caseId 0 and 1 have their own branches. Every other id, including 2 as routed from c,
        // takes the else branch, which needs capturedFirst to be a Function0 and capturedSecond a
        // Function1.
        when (caseId) {
            0 -> {
                val composer = composerRuntime as m0.o_2
                composer.T(-353972293)
                // A null capturedFirst falls back to r6.c_2.M, so this case also works with no
                // captured value; capturedSecond must still be a non-null z.m_2.
                val indication = capturedFirst as g1_2?
                val instance = (indication ?: r6.c_2.M).d(capturedSecond as z.m_2, composer)
                composer.T(1157296644)
                // The k1_2 wrapper is rebuilt only when g(instance) returns true or nothing has
                // been stored yet; otherwise the stored wrapper is returned unchanged.
                val invalid = composer.g(instance)
                var rememberedValue = composer.J()
                if (invalid || rememberedValue === empty) {
                    rememberedValue = k1_2(instance)
                    composer.f0(rememberedValue)
                }
                composer.s(false)
                val result = rememberedValue as k1_2
                composer.s(false)
                return result
            }

            // The result combines a scope holder and a state that are each created once, a
            // Function1 rebuilt when g reports state or interactionSource, and capturedFirst
            // passed through o_2.G. capturedSecond must be a z.n_2.
            1 -> {
                val composer = composerRuntime as m0.o_2
                composer.T(-102778667)
                composer.T(773894976)
                composer.T(-492369756)
                var scopeHolder = composer.J()
                // The holder around j6.d_2.y0's result is created only when J returns the
                // sentinel. No flag forces a rebuild, so every later pass reuses the same holder
                // and its s value.
                if (scopeHolder === empty) {
                    val intercepted = j6.d_2.y0(kotlin.coroutines.k_2.s, composer)
                    val holder = m0.z_2(intercepted)
                    composer.f0(holder)
                    scopeHolder = holder
                }
                composer.s(false)
                val coroutineScope = (scopeHolder as m0.z_2).s
                var anchorState = u.h_2.f(composer, false, -492369756)
                // anchorState is likewise created once, starting from o_2.E(null), and is never
                // rebuilt in this method.
                if (anchorState === empty) {
                    anchorState = kotlin.jvm.internal.o_2.E(null)
                    composer.f0(anchorState)
                }
                composer.s(false)
                val state = anchorState as m0.c1_2
                // capturedFirst must be a Function1. It goes through o_2.G on every pass, and that
                // result, not the raw function, feeds h0.y1_2 below.
                val updated = kotlin.jvm.internal.o_2.G(capturedFirst as Function1<*, *>, composer)
                val interactionSource = capturedSecond as z.n_2
                composer.T(1471600815)
                // Kotlin's or on Booleans does not short-circuit, so both g calls run on every
                // pass. Using || would skip g(interactionSource) whenever g(state) is true, which
                // changes the sequence of calls made on the composer.
                val invalid = composer.g(state) or composer.g(interactionSource)
                var rememberedValue = composer.J()
                if (invalid || rememberedValue === empty) {
                    rememberedValue = r_2(state, 11, interactionSource)
                    composer.f0(rememberedValue)
                }
                val onDispose = rememberedValue as Function1<*, *>
                composer.s(false)
                // The Function1 built from state, 11 and interactionSource goes to j6.d_2.t
                // together with interactionSource, so it is rebuilt whenever g flags either key.
                j6.d_2.t(interactionSource, onDispose, composer)
                val resolved = o1.g0_2.a(
                    y0.i_2.b,
                    interactionSource,
                    h0.y1_2(coroutineScope, state, interactionSource, updated, null),
                )
                composer.s(false)
                return resolved
            }

            else -> {
                // capturedFirst supplies the target position and capturedSecond turns a position
                // lambda into the returned y0.l_2. The holder and the animatable are each built
                // once, and only the lambda is rebuilt.
                val composer = composerRuntime as m0.o_2
                composer.T(759876635)
                // capturedFirst must be a Function0. o_2.o wraps it only while the slot is empty,
                // so later passes reuse that first holder.
                val positionProvider = capturedFirst as Function0<*>
                var derivedHolder = u.h_2.e(composer, -1589795249, -492369756)
                if (derivedHolder === empty) {
                    derivedHolder = kotlin.jvm.internal.o_2.o(positionProvider)
                    composer.f0(derivedHolder)
                }
                composer.s(false)
                val targetPosition = derivedHolder as h3_2
                composer.T(-492369756)
                var animatableHolder = composer.J()
                if (animatableHolder === empty) {
                    // The animatable's start value copies the packed field a of targetPosition's
                    // current value into a fresh d1.c_2. v.e_2 also gets j0.i0_2.b, a d1.c_2 built
                    // from j0.i0_2.c, and 8.
                    val packed = (targetPosition.value as d1.c_2).a
                    val initial = d1.c_2(packed)
                    val converter = j0.i0_2.b
                    val threshold = d1.c_2(j0.i0_2.c)
                    animatableHolder = v.e_2(initial, converter, threshold, 8)
                    composer.f0(animatableHolder)
                }
                composer.s(false)
                val animatable = animatableHolder as v.e_2
                // This call is keyed on Unit and gets a j0.h0_2 holding both targetPosition and
                // the animatable. It is the only place in this case that links the two after
                // creation.
                j6.d_2.F(Unit, j0.h0_2(targetPosition, animatable, null), composer)
                val animatedState = animatable.c
                composer.s(false)
                val modifierFactory = capturedSecond as Function1<Any?, Any?>
                composer.T(1064831771)
                // b0.p_2(animatedState, 4) is rebuilt only when g(animatedState) is true or the
                // slot is empty. capturedSecond must return a y0.l_2 for it, or the cast below
                // throws.
                val invalid = composer.g(animatedState)
                var rememberedValue = composer.J()
                if (invalid || rememberedValue === empty) {
                    rememberedValue = b0.p_2(animatedState, 4)
                    composer.f0(rememberedValue)
                }
                val positionLambda = rememberedValue as Function0<*>
                composer.s(false)
                val resolved = modifierFactory.invoke(positionLambda) as y0.l_2
                composer.s(false)
                return resolved
            }
        }
    }

    /**
     * Routes finished game results to the SceneDisplayViewModel in capturedFirst according to
     * caseId. The parameters are read unevenly: caseId 8 and 9 read none of them, 10 forwards all
     * three, 11 forwards gamesResult and action, and the else branch (12 or any other id) reads
     * only gamesResult.
     */
    fun handleGamesResult(
        gamesResult: List<GameResult>,
        index: Int,
        action: Function1<*, *>,
    ) {
        when (caseId) {
            8 -> {
                (capturedFirst as SceneDisplayViewModel).onGamesStep(capturedSecond as GamesStep)
            }

            9 -> {
                val viewModel = capturedFirst as SceneDisplayViewModel
                val step = capturedSecond as PendingGamesStep
                // The pending step is packed with the view model into a PendingGamesStepJob. That
                // job is handed to la.g_2.j0 with b6.a_2.B(viewModel), null, 0 and 3, and this
                // branch does nothing else.
                la.g_2.j0(b6.a_2.B(viewModel), null, 0, PendingGamesStepJob(viewModel, step, null), 3)
            }

            10 -> {
                // handleGameStep is called through the class name, so the view model is passed
                // explicitly as its first argument, followed by the GameStep and all three
                // parameters.
                SceneDisplayViewModel.handleGameStep(
                    capturedFirst as SceneDisplayViewModel,
                    capturedSecond as GameStep,
                    gamesResult,
                    index,
                    action,
                )
            }

            11 -> {
                val viewModel = capturedFirst as SceneDisplayViewModel
                val problem = capturedSecond as ProblemStep
                // This is the same hand-off as caseId 9, but the ProblemStepJob also carries
                // gamesResult and action; index is not included.
                la.g_2.j0(b6.a_2.B(viewModel), null, 0, ProblemStepJob(viewModel, problem, gamesResult, action, null), 3)
            }

            else -> {
                val viewModel = capturedFirst as SceneDisplayViewModel
                val uiState = capturedSecond as DialogueStep
                // Each result becomes a GameProgress with its id, a flag that is true only for a
                // PassedGameResult, and null, in the same order. For example, a PassedGameResult
                // with id 3 followed by another GameResult with id 5 gives (3, true, null) then
                // (5, false, null). An empty list gives an empty states list.
                val results = gamesResult as Iterable<GameResult>
                val states = ArrayList<GameProgress>(e10.b0_2.m(results, 10))
                for (game in results) {
                    states.add(GameProgress(game.id(), game is PassedGameResult, null))
                }
                // Dialogue plays only when both scene.content and its dialogue list are non-null.
                // playDialogue then gets the language name, true, false, null, the scene id and a
                // DialogueStepCallback holding the view model, step and states. The early return
                // keeps completeDialogueStep from running as well.
                val multiStageProgress: SceneContent? = uiState.scene.content
                var handled = false
                if (multiStageProgress != null) {
                    val dialoguePages: List<BaseDialogueFrame>? = multiStageProgress.dialogue
                    if (dialoguePages != null) {
                        viewModel.playDialogue(
                            dialoguePages,
                            multiStageProgress.appSelectedLanguageName,
                            true,
                            false,
                            null,
                            uiState.scene.id,
                            DialogueStepCallback(viewModel, uiState, states, 0),
                        )
                        return
                    }
                }
                if (!handled) {
                    // Reached when the content or its dialogue is null: the step completes at once
                    // with the states and e10.m0_2.s, and nothing is played.
                    viewModel.completeDialogueStep(uiState, states, e10.m0_2.s)
                }
            }
        }
    }

    /**
     * Single entry point for every caseId. p1 to p3 are untyped and each case casts them, so
     * callers must pass arguments that fit this instance's caseId. Every path returns Unit except
     * caseId 0–2, which return buildModifier's y0.l_2. topStart is read once and used by cases 6,
     * 13 and 17.
     */
    override fun c(p1: Any?, p2: Any?, p3: Any?): Any? {
        val topStart = o6.a_2.R
        when (caseId) {
            // p1 must be a y0.l_2 and p2 the composer; p3 is not read on this path.
            0, 1, 2 -> {
                return buildModifier(p1 as y0.l_2, p2 as m0.k_2)
            }

            3 -> {
                // Sets a typeface span on the captured Spannable from start to end. p2 and p3
                // arrive as Numbers and are narrowed with toInt. When spanStyle.c, d or e is null,
                // the defaults are e2.d0_2.K, style value 0 and synthesis value 1. The font family
                // f is passed as it is.
                val spanStyle = p1 as z1.y_2
                val start = (p2 as Number).toInt()
                val end = (p3 as Number).toInt()
                val spannable = capturedFirst as Spannable
                val resolveTypeface = capturedSecond as q10.m_2
                val fontFamily = spanStyle.f
                val fontWeight = spanStyle.c ?: e2.d0_2.K
                val fontStyle = e2.z_2(spanStyle.d?.a ?: 0)
                val fontSynthesis = e2.a0_2(spanStyle.e?.a ?: 1)
                // capturedSecond must be a q10.m_2 whose k returns an android.graphics.Typeface.
                // Any other result throws ClassCastException before the span is set.
                val typeface = resolveTypeface.k(fontFamily, fontWeight, fontStyle, fontSynthesis) as Typeface
                spannable.setSpan(c2.m_2(typeface), start, end, 33)
                return Unit
            }

            4 -> {
                val composer = p2 as m0.k_2
                val changed = (p3 as Number).toInt()
                // When the masked value matches and A() is true, only O() is called and nothing is
                // emitted. For example, changed = 16 gives 16 and 0x51 = 16, so the outcome
                // depends on A(). changed = 17 gives 17, so the content is always emitted.
                if ((changed and 0x51) == 16 && (composer as m0.o_2).A()) {
                    composer.O()
                } else {
                    // MainContent is emitted before ForegroundContent, both from the captured
                    // MainActivity. foregroundViewModelLazy.value must be an
                    // AppForegroundViewModel.
                    val activity = capturedFirst as MainActivity
                    activity.MainContent(capturedSecond as g4.d0_2, composer, 72)
                    ez.d_2.ForegroundContent(
                        activity.foregroundViewModelLazy.value as AppForegroundViewModel,
                        composer,
                        8,
                    )
                }
                return Unit
            }

            5 -> {
                // p1 may be null, meaning no overlay: the backdrop then gets 0.0F and the type
                // switch below takes its empty else branch.
                val overlay = p1 as ForegroundOverlay?
                val composer = p2 as m0.k_2
                val changed = (p3 as Number).toInt()
                // Recomposition skip check over the overlay parameter
                val dirty = if ((changed and 0xe) == 0) {
                    changed or (if ((composer as m0.o_2).g(overlay)) 4 else 2)
                } else {
                    changed
                }
                // Worked values: for changed = 16 the 0xe bits are clear, so dirty = 16 or 2 = 18
                // when g(overlay) is false, and 18 and 0x5b = 18, so the body is skipped if A() is
                // true. When g(overlay) is true, dirty = 20 and 20 and 0x5b = 16, so the body is
                // emitted. changed = 0 gives 2 or 4, never 18.
                if ((dirty and 0x5b) == 18 && (composer as m0.o_2).A()) {
                    composer.O()
                } else {
                    // capturedFirst must be a y0.l_2. The backdrop built on e_2.e of it gets 0.75F
                    // when p1 holds an overlay and 0.0F when p1 is null.
                    val dimmed = androidx.compose.foundation.a_2.e(
                        androidx.compose.foundation.layout.e_2.e(capturedFirst as y0.l_2),
                        e1.u_2.b(e1.u_2.b, if (overlay != null) 0.75F else 0.0F),
                    )
                    // Clickability follows the captured AppForegroundViewModel's overlay.value,
                    // not p1. The backdrop goes through appClickable with
                    // androidx.compose.ui.platform.l1_2.f0 whenever the view model holds an
                    // overlay.
                    val boxModifier = if ((capturedSecond as AppForegroundViewModel).overlay.value != null) {
                        ez.d_2.appClickable(dimmed, null, null, false, null, 0L, androidx.compose.ui.platform.l1_2.f0, 31)
                    } else {
                        dimmed
                    }
                    val composerImpl = composer as m0.o_2
                    // Opens the box that holds the overlay. l.d0_2.u gives the measure policy from
                    // o6.a_2.Y. The hash P and the map from o() are taken before the node step so
                    // that both can be written in after it.
                    val measurePolicy = l.d0_2.u(composerImpl, 733328855, o6.a_2.Y, false, composerImpl, -1323940314)
                    val compositeKeyHash = composerImpl.P
                    val localMap = composerImpl.o()
                    val constructor = t1.f_2.b
                    val skippableUpdate = androidx.compose.ui.layout.a_2.i(boxModifier)
                    // When the composer's a is not an m0.d_2, bz.c_2.d0() runs and a
                    // NullPointerException is thrown, so no node is made. The same guard comes
                    // before every container in this class.
                    if (composerImpl.a !is m0.d_2) {
                        bz.c_2.d0()
                        throw NullPointerException()
                    }
                    composerImpl.W()
                    // When O is true the node is made through n(constructor); otherwise i0() is
                    // called, so both states share the steps that follow.
                    if (composerImpl.O) {
                        composerImpl.n(constructor)
                    } else {
                        composerImpl.i0()
                    }
                    ez.d_2.o2(composerImpl, measurePolicy, t1.f_2.e)
                    ez.d_2.o2(composerImpl, localMap, t1.f_2.d)
                    val setCompositeKeyHash = t1.f_2.f
                    // q runs only when O is true or J() differs from the hash taken above.
                    if (composerImpl.O || composerImpl.J() != compositeKeyHash) {
                        unnamed.a_2.q(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                    }
                    unnamed.a_2.w(composerImpl, skippableUpdate, composerImpl, 0, 2058660585)
                    // The runtime type of the overlay, checked in this order, picks exactly one
                    // content call. Each branch sits between T with its own key and s(false). The
                    // else branch, taken for null or any other ForegroundOverlay, keeps that pair
                    // with no content, so every path makes matching T and s calls.
                    when (overlay) {
                        is PopupOverlay -> {
                            composerImpl.T(2046668117)
                            la.g_2.PopupOverlayContent(overlay, composerImpl, 0)
                            composerImpl.s(false)
                        }

                        is BannerOverlay -> {
                            composerImpl.T(2046668240)
                            p6.l_2.BannerOverlayContent(null, overlay, composerImpl, 0, 1)
                            composerImpl.s(false)
                        }

                        is DialogOverlay -> {
                            composerImpl.T(2046668368)
                            ez.d_2.DialogOverlayContent(null, overlay, composerImpl, 0, 1)
                            composerImpl.s(false)
                        }

                        is SheetOverlay -> {
                            composerImpl.T(2046668496)
                            h40.g0_2.SheetOverlayContent(overlay, composerImpl, 0)
                            composerImpl.s(false)
                        }

                        is ToastOverlay -> {
                            composerImpl.T(2046668620)
                            u6.b_2.ToastOverlayContent(overlay, composerImpl, 0)
                            composerImpl.s(false)
                        }

                        is CardOverlay -> {
                            composerImpl.T(2046668749)
                            u6.b_2.CardOverlayContent(overlay, composerImpl, 0)
                            composerImpl.s(false)
                        }

                        is FullscreenOverlay -> {
                            composerImpl.T(2046668881)
                            o7.h_2.FullscreenOverlayContent(overlay, composerImpl, 8)
                            composerImpl.s(false)
                        }

                        is HintOverlay -> {
                            composerImpl.T(2046669013)
                            ez.d_2.HintOverlayContent(overlay, composerImpl, 8)
                            composerImpl.s(false)
                        }

                        else -> {
                            composerImpl.T(2046669110)
                            composerImpl.s(false)
                        }
                    }
                    unnamed.a_2.y(composerImpl, false, true, false, false)
                }
                return Unit
            }

            // Builds the certificate card as three nested containers before any content: an outer
            // box with a brush from r6.g_2.v over two colours, an inner box with one colour, and a
            // column from a0.v_2.a with a0.k_2.g(16.0F). spacing is used for the a_2.t call and
            // for both g0.h_2.a calls.
            6 -> {
                val composer = p2 as m0.k_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16 && (composer as m0.o_2).A()) {
                    composer.O()
                } else {
                    val fillWidth = androidx.compose.foundation.layout.e_2.g(y0.i_2.b)
                    val spacing = 8.0F
                    val padded = androidx.compose.foundation.layout.a_2.t(fillWidth, spacing, 0.0F, 2)
                    val colors = arrayOf(
                        e1.u_2(androidx.compose.ui.graphics.a_2.d(4294948789L)),
                        e1.u_2(androidx.compose.ui.graphics.a_2.d(4294082935L)),
                    )
                    val gradientBox = androidx.compose.foundation.a_2.c(
                        padded,
                        r6.g_2.v(e10.a0_2.g(*colors), 0.0F, 0.0F, 14),
                        g0.h_2.a(spacing),
                        4,
                    )
                    val viewModel = capturedFirst as CertificateScreenViewModel
                    val certificate = capturedSecond as Certificate
                    val composerImpl = composer as m0.o_2
                    val measurePolicy = l.d0_2.u(composerImpl, 733328855, topStart, false, composerImpl, -1323940314)
                    val compositeKeyHash = composerImpl.P
                    val localMap = composerImpl.o()
                    val constructor = t1.f_2.b
                    val skippableUpdate = androidx.compose.ui.layout.a_2.i(gradientBox)
                    // hasApplier is computed once and reused in the guards for all three
                    // containers, so each guard throws in the same way.
                    val hasApplier = composerImpl.a is m0.d_2
                    if (!hasApplier) {
                        bz.c_2.d0()
                        throw NullPointerException()
                    }
                    composerImpl.W()
                    if (composerImpl.O) {
                        composerImpl.n(constructor)
                    } else {
                        composerImpl.i0()
                    }
                    val setMeasurePolicy = t1.f_2.e
                    ez.d_2.o2(composerImpl, measurePolicy, setMeasurePolicy)
                    val setLocalMap = t1.f_2.d
                    ez.d_2.o2(composerImpl, localMap, setLocalMap)
                    val setCompositeKeyHash = t1.f_2.f
                    if (composerImpl.O || composerImpl.J() != compositeKeyHash) {
                        unnamed.a_2.q(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                    }
                    unnamed.a_2.w(composerImpl, skippableUpdate, composerImpl, 0, 2058660585)
                    val innerBox = androidx.compose.foundation.a_2.d(
                        androidx.compose.foundation.layout.a_2.r(y0.i_2.b, 6.0F),
                        androidx.compose.ui.graphics.a_2.d(4294900713L),
                        g0.h_2.a(spacing),
                    )
                    // The inner box repeats the container steps with a0.p_2.c for its policy and
                    // calls T(733328855) and T(-1323940314) itself; the outer box passed those
                    // same numbers to l.d0_2.u.
                    composerImpl.T(733328855)
                    val innerPolicy = a0.p_2.c(topStart, false, composerImpl)
                    composerImpl.T(-1323940314)
                    val innerKeyHash = composerImpl.P
                    val innerLocalMap = composerImpl.o()
                    val innerUpdate = androidx.compose.ui.layout.a_2.i(innerBox)
                    if (!hasApplier) {
                        bz.c_2.d0()
                        throw NullPointerException()
                    }
                    composerImpl.W()
                    if (composerImpl.O) {
                        composerImpl.n(constructor)
                    } else {
                        composerImpl.i0()
                    }
                    ez.d_2.o2(composerImpl, innerPolicy, setMeasurePolicy)
                    ez.d_2.o2(composerImpl, innerLocalMap, setLocalMap)
                    if (composerImpl.O || composerImpl.J() != innerKeyHash) {
                        unnamed.a_2.q(innerKeyHash, composerImpl, innerKeyHash, setCompositeKeyHash)
                    }
                    unnamed.a_2.w(composerImpl, innerUpdate, composerImpl, 0, 2058660585)
                    val arrangement = a0.k_2.g(16.0F)
                    val columnModifier = androidx.compose.foundation.layout.a_2.r(y0.i_2.b, 18.0F)
                    composerImpl.T(-483455358)
                    val columnPolicy = a0.v_2.a(arrangement, o6.a_2.d0, composerImpl)
                    composerImpl.T(-1323940314)
                    val columnKeyHash = composerImpl.P
                    val columnLocalMap = composerImpl.o()
                    val columnUpdate = androidx.compose.ui.layout.a_2.i(columnModifier)
                    if (!hasApplier) {
                        bz.c_2.d0()
                        throw NullPointerException()
                    }
                    composerImpl.W()
                    if (composerImpl.O) {
                        composerImpl.n(constructor)
                    } else {
                        composerImpl.i0()
                    }
                    ez.d_2.o2(composerImpl, columnPolicy, setMeasurePolicy)
                    ez.d_2.o2(composerImpl, columnLocalMap, setLocalMap)
                    if (composerImpl.O || composerImpl.J() != columnKeyHash) {
                        unnamed.a_2.q(columnKeyHash, composerImpl, columnKeyHash, setCompositeKeyHash)
                    }
                    unnamed.a_2.w(composerImpl, columnUpdate, composerImpl, 0, 2058660585)
                    // Content order in the column: header, title from the view model, a holder
                    // line with certificate.title and the translated certificate_level label, the
                    // score with score and maxScore plus two more translated labels, then the
                    // actions. Every translation goes through viewModel.localizer.
                    h40.g0_2.CertificateHeader(composerImpl, 0)
                    h40.g0_2.CertificateTitle(viewModel, composerImpl, 8)
                    val title = certificate.title
                    val levelKey = StringKey.certificate_level
                    val localizer = viewModel.localizer
                    h40.g0_2.CertificateHolder(title, localizer.translate(levelKey), composerImpl, 0)
                    h40.g0_2.CertificateScore(
                        certificate.score,
                        certificate.maxScore,
                        localizer.translate(StringKey.not_oxford_certificate),
                        localizer.translate(StringKey.overal_score),
                        composerImpl,
                        64,
                    )
                    h40.g0_2.CertificateActions(viewModel, composerImpl, 8)
                    // These five s calls and the y and x calls after them are tied to the three
                    // containers opened above. Changing that nesting means changing this closing
                    // sequence along with it.
                    composerImpl.s(false)
                    composerImpl.s(true)
                    composerImpl.s(false)
                    composerImpl.s(false)
                    composerImpl.s(false)
                    unnamed.a_2.y(composerImpl, true, false, false, false)
                    unnamed.a_2.x(composerImpl, true, false, false)
                }
                return Unit
            }

            7 -> {
                // Skipping uses the same dirty arithmetic as caseId 5, with g(tab) choosing 4 or
                // 2. The content is chosen by equality with ProfileTabs.statistics, achievements
                // and friends. Any other tab gets an empty T/s(false) pair with its own key.
                val tab = p1 as ProfileTab
                val composer = p2 as m0.k_2
                val changed = (p3 as Number).toInt()
                val dirty = if ((changed and 0xe) == 0) {
                    changed or (if ((composer as m0.o_2).g(tab)) 4 else 2)
                } else {
                    changed
                }
                if ((dirty and 0x5b) == 18 && (composer as m0.o_2).A()) {
                    composer.O()
                } else if (tab == ProfileTabs.statistics) {
                    val composerImpl = composer as m0.o_2
                    composerImpl.T(1639440889)
                    // All three tabs get the same arguments: 64, the composer, a0.w_2.b of
                    // capturedFirst (which must be an a0.w_2) with y0.i_2.b and 1.0F, and the
                    // captured ProfileScreenViewModel.
                    m50.b_2.ProfileStatisticsTab(
                        64,
                        composerImpl,
                        a0.w_2.b(capturedFirst as a0.w_2, y0.i_2.b, 1.0F),
                        capturedSecond as ProfileScreenViewModel,
                    )
                    composerImpl.s(false)
                } else if (tab == ProfileTabs.achievements) {
                    val composerImpl = composer as m0.o_2
                    composerImpl.T(1639441102)
                    h6.h_2.ProfileAchievementsTab(
                        64,
                        composerImpl,
                        a0.w_2.b(capturedFirst as a0.w_2, y0.i_2.b, 1.0F),
                        capturedSecond as ProfileScreenViewModel,
                    )
                    composerImpl.s(false)
                } else if (tab == ProfileTabs.friends) {
                    val composerImpl = composer as m0.o_2
                    composerImpl.T(1639441323)
                    j6.d_2.ProfileFriendsTab(
                        64,
                        composerImpl,
                        a0.w_2.b(capturedFirst as a0.w_2, y0.i_2.b, 1.0F),
                        capturedSecond as ProfileScreenViewModel,
                    )
                    composerImpl.s(false)
                } else {
                    val composerImpl = composer as m0.o_2
                    composerImpl.T(1639441475)
                    composerImpl.s(false)
                }
                return Unit
            }

            // The cast of p1 to List<GameResult> is unchecked, so a list holding other element
            // types only fails once an element is used as a GameResult. p2 must be a Number and p3
            // a Function1.
            8, 9, 10, 11, 12 -> {
                handleGamesResult(
                    gamesResult = p1 as List<GameResult>,
                    index = (p2 as Number).toInt(),
                    action = p3 as Function1<*, *>,
                )
                return Unit
            }

            13 -> {
                // Emits a lesson page only while the pager's screenState holds a
                // LessonScreenState; when it is null nothing is emitted and Unit is returned. p3
                // is not read.
                val page = p1 as LessonPage
                val composer = p2 as m0.k_2
                val pagerState = capturedFirst as LessonPagerState
                // The cast to LessonScreenState? accepts null, but any other type throws.
                val screenState = pagerState.screenState.value as LessonScreenState?
                if (screenState != null) {
                    val weighted = a0.w_2.b(capturedSecond as a0.w_2, y0.i_2.b, 1.0F)
                    val composerImpl = composer as m0.o_2
                    val measurePolicy = l.d0_2.u(composerImpl, 733328855, topStart, false, composerImpl, -1323940314)
                    val compositeKeyHash = composerImpl.P
                    val localMap = composerImpl.o()
                    val constructor = t1.f_2.b
                    val skippableUpdate = androidx.compose.ui.layout.a_2.i(weighted)
                    if (composerImpl.a !is m0.d_2) {
                        bz.c_2.d0()
                        throw NullPointerException()
                    }
                    composerImpl.W()
                    if (composerImpl.O) {
                        composerImpl.n(constructor)
                    } else {
                        composerImpl.i0()
                    }
                    ez.d_2.o2(composerImpl, measurePolicy, t1.f_2.e)
                    ez.d_2.o2(composerImpl, localMap, t1.f_2.d)
                    val setCompositeKeyHash = t1.f_2.f
                    if (composerImpl.O || composerImpl.J() != compositeKeyHash) {
                        unnamed.a_2.q(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                    }
                    unnamed.a_2.w(composerImpl, skippableUpdate, composerImpl, 0, 2058660585)
                    val fillMax = androidx.compose.foundation.layout.e_2.e(y0.i_2.b)
                    val isLoading = screenState is LessonLoading
                    // While loading, the page is still composed, but its modifier goes through
                    // androidx.compose.ui.draw.a_2.a with 0.0F; otherwise fillMax is used as it
                    // is.
                    val pageModifier = if (isLoading) androidx.compose.ui.draw.a_2.a(fillMax, 0.0F) else fillMax
                    val actions = pagerState.actions
                    h6.h_2.LessonPageContent(pageModifier, pagerState.pages, page, actions, composerImpl, 4608)
                    unnamed.a_2.y(composerImpl, false, true, false, false)
                    // This T/s(false) pair is made whether or not the state is loading, so only
                    // the overlay call inside it changes. For example, a LessonLoading with
                    // progress p gets the 0.0F page modifier plus an overlay given p, after the y
                    // call that follows the page content.
                    composerImpl.T(1076802871)
                    if (isLoading) {
                        h6.h_2.LessonLoadingOverlay(
                            70,
                            composerImpl,
                            androidx.compose.foundation.layout.e_2.e(y0.i_2.b),
                            (screenState as LessonLoading).progress,
                        )
                    }
                    composerImpl.s(false)
                }
                return Unit
            }

            17 -> {
                // Unlike the other dirty checks, p1 is a Boolean and goes through h instead of g,
                // with the same 4-or-2 outcome and the same 18 test. When true the terms text is
                // shown; when false a single k0.m2_2.b box is shown.
                val ready = p1 as Boolean
                val composer = p2 as m0.k_2
                val changed = (p3 as Number).toInt()
                val dirty = if ((changed and 0xe) == 0) {
                    changed or (if ((composer as m0.o_2).h(ready)) 4 else 2)
                } else {
                    changed
                }
                if ((dirty and 0x5b) == 18 && (composer as m0.o_2).A()) {
                    composer.O()
                } else if (ready) {
                    val composerImpl = composer as m0.o_2
                    composerImpl.T(-124586812)
                    // The one scrollState from a_2.k feeds u.e_2(scrollState, 9), the la.g_2.F0
                    // call with 50.0F and 100.0F, and the text's a_2.m modifier, so all three
                    // share the same state object.
                    val scrollState = androidx.compose.foundation.a_2.k(composerImpl)
                    val weighted = a0.w_2.b(capturedFirst as a0.w_2, y0.i_2.b, 1.0F)
                    val scrollable = ja.a_2.E(weighted, u.e_2(scrollState, 9))
                    val viewModel = capturedSecond as SettingsTermsScreenViewModel
                    val measurePolicy = l.d0_2.u(composerImpl, 733328855, topStart, false, composerImpl, -1323940314)
                    val compositeKeyHash = composerImpl.P
                    val localMap = composerImpl.o()
                    val constructor = t1.f_2.b
                    val skippableUpdate = androidx.compose.ui.layout.a_2.i(scrollable)
                    val hasApplier = composerImpl.a is m0.d_2
                    if (!hasApplier) {
                        bz.c_2.d0()
                        throw NullPointerException()
                    }
                    composerImpl.W()
                    if (composerImpl.O) {
                        composerImpl.n(constructor)
                    } else {
                        composerImpl.i0()
                    }
                    val setMeasurePolicy = t1.f_2.e
                    ez.d_2.o2(composerImpl, measurePolicy, setMeasurePolicy)
                    val setLocalMap = t1.f_2.d
                    ez.d_2.o2(composerImpl, localMap, setLocalMap)
                    val setCompositeKeyHash = t1.f_2.f
                    if (composerImpl.O || composerImpl.J() != compositeKeyHash) {
                        unnamed.a_2.q(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                    }
                    unnamed.a_2.w(composerImpl, skippableUpdate, composerImpl, 0, 2058660585)
                    val fillMax = androidx.compose.foundation.layout.e_2.e(y0.i_2.b)
                    j6.d_2.e1(50.0F, composerImpl, 6)
                    j6.d_2.e1(100.0F, composerImpl, 6)
                    val faded = la.g_2.F0(fillMax, scrollState, 50.0F, 100.0F)
                    composerImpl.T(733328855)
                    val innerPolicy = a0.p_2.c(topStart, false, composerImpl)
                    composerImpl.T(-1323940314)
                    val innerKeyHash = composerImpl.P
                    val innerLocalMap = composerImpl.o()
                    val innerUpdate = androidx.compose.ui.layout.a_2.i(faded)
                    if (!hasApplier) {
                        bz.c_2.d0()
                        throw NullPointerException()
                    }
                    composerImpl.W()
                    if (composerImpl.O) {
                        composerImpl.n(constructor)
                    } else {
                        composerImpl.i0()
                    }
                    ez.d_2.o2(composerImpl, innerPolicy, setMeasurePolicy)
                    ez.d_2.o2(composerImpl, innerLocalMap, setLocalMap)
                    if (composerImpl.O || composerImpl.J() != innerKeyHash) {
                        unnamed.a_2.q(innerKeyHash, composerImpl, innerKeyHash, setCompositeKeyHash)
                    }
                    unnamed.a_2.w(composerImpl, innerUpdate, composerImpl, 0, 2058660585)
                    // When termsResId.value is null, no resource is read and the inner box stays
                    // empty.
                    val resourceId = viewModel.termsResId.value as Int?
                    composerImpl.T(-1873876931)
                    if (resourceId != null) {
                        // The Context comes from composerImpl.l(u0_2.b). An id that names no raw
                        // resource makes openRawResource throw Resources.NotFoundException.
                        val stream: InputStream = (composerImpl.l(androidx.compose.ui.platform.u0_2.b) as Context)
                            .resources.openRawResource(resourceId)
                        val charset: Charset = f40.c_2.b
                        // Lines are appended without separators, so line breaks are dropped: a
                        // file with "Terms" and "apply" on two lines gives "Termsapply". The file
                        // is read again on every pass through this branch.
                        val reader = BufferedReader(InputStreamReader(stream, charset))
                        val builder = StringBuilder()
                        try {
                            var line = reader.readLine()
                            while (line != null) {
                                builder.append(line)
                                line = reader.readLine()
                            }
                        } finally {
                            // Closing the BufferedReader in finally also closes the wrapped
                            // InputStreamReader and the raw stream, even when readLine throws.
                            reader.close()
                        }
                        val terms = builder.toString()
                        val style = AppTypography.body
                        val scrollModifier = androidx.compose.foundation.a_2.m(y0.i_2.b, scrollState)
                        j6.d_2.e1(40.0F, composerImpl, 6)
                        j6.d_2.e1(50.0F, composerImpl, 6)
                        j6.d_2.A(
                            androidx.compose.foundation.layout.a_2.s(scrollModifier, 40.0F, 50.0F), terms, null, null,
                            0L, 0L, null, null, style, 0L, null, null, 0L, 0, false, 0, null, null, null, composerImpl,
                            0, 0, 524028,
                        )
                    }
                    unnamed.a_2.y(composerImpl, false, false, true, false)
                    unnamed.a_2.y(composerImpl, false, false, true, false)
                    composerImpl.s(false)
                    composerImpl.s(false)
                } else {
                    // Not ready: only a box built with o6.a_2.V and containing k0.m2_2.b is
                    // emitted, and no resource is touched.
                    val composerImpl = composer as m0.o_2
                    composerImpl.T(-124585444)
                    val fillMax = androidx.compose.foundation.layout.e_2.e(y0.i_2.b)
                    val measurePolicy = l.d0_2.u(composerImpl, 733328855, o6.a_2.V, false, composerImpl, -1323940314)
                    val compositeKeyHash = composerImpl.P
                    val localMap = composerImpl.o()
                    val constructor = t1.f_2.b
                    val skippableUpdate = androidx.compose.ui.layout.a_2.i(fillMax)
                    if (composerImpl.a !is m0.d_2) {
                        bz.c_2.d0()
                        throw NullPointerException()
                    }
                    composerImpl.W()
                    if (composerImpl.O) {
                        composerImpl.n(constructor)
                    } else {
                        composerImpl.i0()
                    }
                    ez.d_2.o2(composerImpl, measurePolicy, t1.f_2.e)
                    ez.d_2.o2(composerImpl, localMap, t1.f_2.d)
                    val setCompositeKeyHash = t1.f_2.f
                    if (composerImpl.O || composerImpl.J() != compositeKeyHash) {
                        unnamed.a_2.q(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                    }
                    unnamed.a_2.w(composerImpl, skippableUpdate, composerImpl, 0, 2058660585)
                    k0.m2_2.b(null, 0L, 0.0F, 0L, 0, composerImpl, 0, 31)
                    unnamed.a_2.y(composerImpl, false, true, false, false)
                    composerImpl.s(false)
                }
                return Unit
            }

            else -> {
                // Every caseId not listed above, including 14, 15 and 16, goes here with p1 cast
                // to u.e0_2. Ids other than those three reach the feedback branch of
                // renderVisibilityContent.
                renderVisibilityContent(p1 as u.e0_2, p2 as m0.k_2, (p3 as Number).toInt())
                return Unit
            }
        }
    }

    /**
     * Emits content for caseId 14 (hologram button), 15 (AnswerReviewState with an Answer) and 16
     * (explanation panel), and the feedback list for any other id. centerHorizontally and start
     * are read once from o6.a_2 and used by the later branches.
     */
    fun renderVisibilityContent(scope: u.e0_2, composer: m0.k_2, changed: Int) {
        val centerHorizontally = o6.a_2.e0
        val start = o6.a_2.d0
        when (caseId) {
            14 -> {
                val buttonState = capturedFirst as HologramButtonState
                // The icon follows the ordinal of mode.value: 0 gives CommonIcons.close, 1 gives
                // AppIcons.back and 2 gives AppIcons.collapse. Any further HologramMode constant
                // throws d10.m_2(), so a new mode needs an entry here.
                val icon = when ((buttonState.mode.value as HologramMode).ordinal) {
                    0 -> CommonIcons.close
                    1 -> AppIcons.back
                    2 -> AppIcons.collapse
                    else -> throw d10.m_2()
                }
                // capturedSecond must be an h3_2 holding a Boolean. It supplies isExpanded and is
                // also passed to HologramButtonContent.
                val expandedState = capturedSecond as h3_2
                val isExpanded = expandedState.value as Boolean
                val screenSize = j6.d_2.currentScreenSize(composer)
                val sizeMapping = HologramWhenMappings.screenSizeMapping
                val size: Float
                // Size and padding come from screenSizeMapping looked up by the screen size's
                // ordinal: a mapped value of 1 gives size 32 and padding 6, and anything else
                // gives 36 and 8. The screen size is fetched separately for each choice.
                when (sizeMapping[screenSize.ordinal]) {
                    1 -> {
                        val composerImpl = composer as m0.o_2
                        size = 32.0F
                        unnamed.a_2.v(composerImpl, -1768267419, 32.0F, composerImpl, 6, false)
                    }

                    else -> {
                        val composerImpl = composer as m0.o_2
                        size = 36.0F
                        unnamed.a_2.v(composerImpl, -1768267300, 36.0F, composerImpl, 6, false)
                    }
                }
                val sized = androidx.compose.foundation.layout.a_2.z(
                    androidx.compose.foundation.layout.e_2.h(y0.i_2.b, size),
                    2,
                )
                // Taps go to HologramClick(buttonState, 0). A new ClickFeedback is built on every
                // pass, and 23 is passed as the last argument.
                val clickable = ez.d_2.appClickable(
                    sized, null, null, false, ClickFeedback(), 0L, HologramClick(buttonState, 0), 23,
                )
                val padding: Float
                when (sizeMapping[j6.d_2.currentScreenSize(composer).ordinal]) {
                    1 -> {
                        val composerImpl = composer as m0.o_2
                        unnamed.a_2.v(composerImpl, -1768266805, 6.0F, composerImpl, 6, false)
                        padding = 6.0F
                    }

                    else -> {
                        val composerImpl = composer as m0.o_2
                        padding = 8.0F
                        unnamed.a_2.v(composerImpl, -1768266712, 8.0F, composerImpl, 6, false)
                    }
                }
                // HologramButton gets the icon, isExpanded, the clickable modifier, the padding in
                // sixth place, and content from h40.g0_2.d0 wrapping a HologramButtonContent that
                // shares buttonState and expandedState.
                o7.h_2.HologramButton(
                    icon, isExpanded, clickable, 0.0F, 0.0F, padding, 0.0F,
                    h40.g0_2.d0(composer, 885895574, HologramButtonContent(buttonState, 0, expandedState)),
                    composer, 12582912, 88,
                )
            }

            15 -> {
                // capturedFirst must be an AnswerReviewState and capturedSecond an Answer. The
                // column is spaced with a0.k_2.g(4.0F) and holds a translated your_answer title,
                // the answer body and the optional explanation, in that order.
                j6.d_2.e1(4.0F, composer, 6)
                val arrangement = a0.k_2.g(4.0F)
                val reviewState = capturedFirst as AnswerReviewState
                val answer = capturedSecond as Answer
                val composerImpl = composer as m0.o_2
                val measurePolicy = l.d0_2.t(composerImpl, -483455358, arrangement, start, composerImpl, -1323940314)
                val compositeKeyHash = composerImpl.P
                val localMap = composerImpl.o()
                val constructor = t1.f_2.b
                val skippableUpdate = androidx.compose.ui.layout.a_2.i(y0.i_2.b)
                if (composerImpl.a !is m0.d_2) {
                    bz.c_2.d0()
                    throw NullPointerException()
                }
                composerImpl.W()
                if (composerImpl.O) {
                    composerImpl.n(constructor)
                } else {
                    composerImpl.i0()
                }
                ez.d_2.o2(composerImpl, measurePolicy, t1.f_2.e)
                ez.d_2.o2(composerImpl, localMap, t1.f_2.d)
                val setCompositeKeyHash = t1.f_2.f
                if (composerImpl.O || composerImpl.J() != compositeKeyHash) {
                    unnamed.a_2.q(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                }
                unnamed.a_2.w(composerImpl, skippableUpdate, composerImpl, 0, 2058660585)
                // The title and the explanation use the same AppTypography.body,
                // AppColors.secondaryText and j6.d_2.f1(16.0F), so both are styled alike.
                val title = reviewState.localizer.translate(StringKey.your_answer)
                val textStyle = AppTypography.body
                val textColor = AppColors.secondaryText
                r4_2.b(
                    title, null, textColor, j6.d_2.f1(16.0F, composerImpl), null, null, textStyle, 0L, null, null,
                    0L, 0, false, 0, 0, null, null, composerImpl, 0, 0, 130994,
                )
                // Answer bodies are chosen by runtime type in the order choice, text, order,
                // match. Any other Answer gets an empty T/s(false) pair with its own key.
                when (answer) {
                    is ChoiceAnswer -> {
                        composerImpl.T(-1411391252)
                        w6.i_2.ChoiceAnswerContent(answer, composerImpl, 8)
                        composerImpl.s(false)
                    }

                    is TextAnswer -> {
                        composerImpl.T(-1411391067)
                        f50.d_2.TextAnswerContent(answer, composerImpl, 8)
                        composerImpl.s(false)
                    }

                    is OrderAnswer -> {
                        composerImpl.T(-1411390870)
                        qc.z0_2.OrderAnswerContent(answer, composerImpl, 8)
                        composerImpl.s(false)
                    }

                    is MatchAnswer -> {
                        composerImpl.T(-1411390674)
                        c6.a_2.MatchAnswerContent(answer, composerImpl, 8)
                        composerImpl.s(false)
                    }

                    else -> {
                        composerImpl.T(-1411390519)
                        composerImpl.s(false)
                    }
                }
                composerImpl.T(-767289399)
                val explanation = reviewState.explanation
                // The explanation is emitted only when it is non-null and non-empty: null or ""
                // skips it, while " " is shown because its length is 1.
                if (!(explanation == null || explanation.length == 0)) {
                    r4_2.b(
                        explanation, null, textColor, j6.d_2.f1(16.0F, composerImpl), null, null, textStyle, 0L,
                        null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 0, 0, 130994,
                    )
                }
                unnamed.a_2.y(composerImpl, false, false, true, false)
                composerImpl.s(false)
            }

            16 -> {
                // Only capturedSecond is read, as an ExplanationState. The panel gets 0, the
                // composer and a modifier from e_2.g over
                // HorizontalAlignElement(centerHorizontally).
                w6.i_2.ExplanationPanel(
                    0,
                    composer,
                    androidx.compose.foundation.layout.e_2.g(HorizontalAlignElement(centerHorizontally)),
                    capturedSecond as ExplanationState,
                )
            }

            else -> {
                // capturedFirst must be a FeedbackState and capturedSecond a nullable Function0.
                // The column holds one container per feedback item, then a continue button only if
                // onContinue is non-null.
                val feedbackState = capturedFirst as FeedbackState
                val onContinue = capturedSecond as Function0<*>?
                val composerImpl = composer as m0.o_2
                composerImpl.T(-483455358)
                val measurePolicy = a0.v_2.a(a0.k_2.c, centerHorizontally, composerImpl)
                composerImpl.T(-1323940314)
                val compositeKeyHash = composerImpl.P
                val localMap = composerImpl.o()
                val constructor = t1.f_2.b
                val skippableUpdate = androidx.compose.ui.layout.a_2.i(y0.i_2.b)
                val hasApplier = composerImpl.a is m0.d_2
                if (!hasApplier) {
                    bz.c_2.d0()
                    throw NullPointerException()
                }
                composerImpl.W()
                if (composerImpl.O) {
                    composerImpl.n(constructor)
                } else {
                    composerImpl.i0()
                }
                ez.d_2.o2(composerImpl, measurePolicy, t1.f_2.e)
                ez.d_2.o2(composerImpl, localMap, t1.f_2.d)
                val setCompositeKeyHash = t1.f_2.f
                if (composerImpl.O || composerImpl.J() != compositeKeyHash) {
                    unnamed.a_2.q(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                }
                unnamed.a_2.w(composerImpl, skippableUpdate, composerImpl, 0, 2058660585)
                composerImpl.T(-300916922)
                // An empty items list emits no item containers, but the T(-300916922)/s(false)
                // pair around the loop is still made. Each item gets its own column container
                // built with start, whatever its type.
                for (item in feedbackState.items as List<FeedbackItem>) {
                    val fillWidth = androidx.compose.foundation.layout.e_2.g(y0.i_2.b)
                    j6.d_2.e1(6.0F, composerImpl, 6)
                    val itemModifier = androidx.compose.foundation.layout.a_2.t(fillWidth, 0.0F, 6.0F, 1)
                    composerImpl.T(-483455358)
                    val itemPolicy = a0.v_2.a(a0.k_2.c, start, composerImpl)
                    composerImpl.T(-1323940314)
                    val itemKeyHash = composerImpl.P
                    val itemLocalMap = composerImpl.o()
                    val itemConstructor = t1.f_2.b
                    val itemUpdate = androidx.compose.ui.layout.a_2.i(itemModifier)
                    if (!hasApplier) {
                        bz.c_2.d0()
                        throw NullPointerException()
                    }
                    composerImpl.W()
                    if (composerImpl.O) {
                        composerImpl.n(itemConstructor)
                    } else {
                        composerImpl.i0()
                    }
                    ez.d_2.o2(composerImpl, itemPolicy, t1.f_2.e)
                    ez.d_2.o2(composerImpl, itemLocalMap, t1.f_2.d)
                    val itemSetKeyHash = t1.f_2.f
                    if (composerImpl.O || composerImpl.J() != itemKeyHash) {
                        unnamed.a_2.q(itemKeyHash, composerImpl, itemKeyHash, itemSetKeyHash)
                    }
                    unnamed.a_2.w(composerImpl, itemUpdate, composerImpl, 0, 2058660585)
                    // Word and audio items share the FeedbackState through FeedbackAction with 0
                    // and 1 respectively. Example items get the state itself, and unknown types
                    // leave their container empty.
                    when (item) {
                        is WordFeedbackItem -> {
                            composerImpl.T(-241589538)
                            val word = item.word
                            j6.d_2.e1(6.0F, composerImpl, 6)
                            qc.z0_2.WordFeedback(
                                word,
                                androidx.compose.foundation.layout.a_2.t(y0.i_2.b, 0.0F, 6.0F, 1),
                                FeedbackAction(feedbackState, 0),
                                composerImpl,
                                8,
                                0,
                            )
                            composerImpl.s(false)
                        }

                        is TextFeedbackItem -> {
                            composerImpl.T(-241589017)
                            ty.b_2.TextFeedback(0, composerImpl, item.text)
                            composerImpl.s(false)
                        }

                        is AudioFeedbackItem -> {
                            composerImpl.T(-241588742)
                            h6.j_2.AudioFeedback(56, 0, composerImpl, y0.i_2.b, item.audio, FeedbackAction(feedbackState, 1))
                            composerImpl.s(false)
                        }

                        is ExampleFeedbackItem -> {
                            composerImpl.T(-241588302)
                            w6.i_2.ExampleFeedback(item.example, feedbackState, null, composerImpl, 72, 4)
                            composerImpl.s(false)
                        }

                        else -> {
                            composerImpl.T(-241587838)
                            composerImpl.s(false)
                        }
                    }
                    unnamed.a_2.y(composerImpl, false, true, false, false)
                }
                composerImpl.s(false)
                composerImpl.T(-979515534)
                // onContinue is wrapped in CallbackLambda(onContinue, 14). A new wrapper is built
                // only when i(onContinue) returns true or J() returns the sentinel; otherwise the
                // stored wrapper is reused.
                if (onContinue != null) {
                    composerImpl.T(1559469448)
                    val invalid = composerImpl.i(onContinue)
                    var rememberedValue = composerImpl.J()
                    if (invalid || rememberedValue === i6.b_2.K) {
                        rememberedValue = CallbackLambda(onContinue, 14)
                        composerImpl.f0(rememberedValue)
                    }
                    val onClick = rememberedValue as Function0<*>
                    composerImpl.s(false)
                    // ContinueButton gets 48, the composer, a modifier from a_2.v with 60.0F in
                    // second place, and the remembered wrapper rather than onContinue itself.
                    f50.d_2.ContinueButton(
                        48,
                        composerImpl,
                        androidx.compose.foundation.layout.a_2.v(y0.i_2.b, 0.0F, 60.0F, 0.0F, 0.0F, 13),
                        onClick,
                    )
                }
                unnamed.a_2.y(composerImpl, false, false, true, false)
                composerImpl.s(false)
            }
        }
    }
    // endregion
}
