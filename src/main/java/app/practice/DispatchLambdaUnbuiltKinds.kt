/*
 * Packs many callbacks into one object chosen by an integer branch. The two captured values, first
 * and second, are cast to whatever that branch expects. invoke sends the incoming value to a
 * helper grouped by callback shape: disposable effect, lazy list, graphics layer, speech result,
 * recording request, layout position or permission result. Each helper's when picks its work by
 * the same branch number, so a branch must be handled both in invoke and in its helper. A branch a
 * helper does not list takes that helper's else. A branch paired with the wrong captured types
 * fails with a ClassCastException at the first cast.
 */
package app.practice

// Kinds of app.practice.DispatchLambda that no code of the app creates, moved here unchanged from
// DispatchLambda.kt and kept out of the build. Kinds 1-4 and 17 are copied library internals
// (CancellationSignal completion, activity-result forwarding to a fragment host, Accompanist
// permission state, ExtendedSpans underline drawing) over obfuscated names with no public API; the
// other kinds are app callbacks (dialogue frames, foreground queue, lesson lists, certificates,
// character layers, speech prompts, recording permission, measured boxes, scroller, overlay)
// over classes that exist nowhere in the app (canvas, certificate, character, dialogue, events,
// foreground, lessons, measure, bounds, observing, overlay, permission, recognition, recording,
// scroller, speaking, textinput packages). Kind 6 is also named by app/screen/
// ScreenAnimationCoroutine.kt, with other captured types (MutableFloatState, ScreenState).

import android.content.Context
import android.media.MediaPlayer
import android.os.CancellationSignal
import canvas.CanvasModel
import certificate.CertificateInfo
import character.CharacterSide
import character.SceneCharacter
import com.prinolix.ed.common.foreground.AppForegroundViewModel
import com.prinolix.ed.home.foreground.certificate.CertificateScreenViewModel
import com.prinolix.ed.scenes.landing.adventure.SceneDisplayViewModel
import analytics.AnalyticsEvent
import bounds.BoundsHolder
import content.ListItemContent
import dialogue.DialogueCallbacks
import dialogue.DialogueFrameAction
import dialogue.DialogueStage
import events.IndexEventTask
import fittedtext.FittedTextState
import foreground.ForegroundChoice
import foreground.ForegroundRequest
import foreground.ForegroundToggle
import foreground.ForegroundType
import frame.FrameContent
import input.PositionChanged
import kotlin.jvm.internal.Ref
import lessons.LessonListModel
import measure.MeasuredBox
import observing.LifecycleBinding
import overlay.OverlayModel
import overlay.PositionUpdate
import permission.PermissionCallback
import recognition.SpeechLine
import recognition.SpeechPrompt
import recording.RecordingTaskModel
import scroller.ScrollerState
import speaking.SpeakingTaskModel
import textinput.TextFieldModel

/**
 * branch decides both which helper invoke calls and how that helper reads first and second.
 */
class DispatchLambdaUnbuiltKinds(
    private val first: Any?, private val branch: Int, private val second: Any?,
) {

    /**
     * Branches 3, 5 and 8 have their own cases; 12, the only other branch invoke sends here, takes
     * the else case. No case reads the scope argument.
     */
    fun disposableEffect(scope: m0.k0_2): m0.j0_2 = when (branch) {
        3                 -> {
            val state = first as com.google.accompanist.permissions.a_2
            state.e = second as d.m_2
            d.c_2(state, 10)
        }
        5                 -> {
            // The observer is bound to the owner right away, before the effect built from both
            // values is returned.
            val observer = first as LifecycleBinding
            val owner = second as androidx.lifecycle.r_2
            observer.bind(owner)
            v.q0_2(observer, 10, owner)
        }
        8                 -> {
            val state = first as m0.c1_2<*>
            val player = second as MediaPlayer
            v.q0_2(state, 11, player)
        }
        else              -> {
            val state = first as m0.c1_2<*>
            val scope0 = second as h40.f0_2
            v.q0_2(state, 12, scope0)
        }
    }

    /**
     * Only branches 7 and 14 act; any other branch returns without doing anything.
     */
    fun onIndex(index: Int) {
        when (branch) {
            7    -> {
                val stage = first as DialogueStage
                val callbacks = second as DialogueCallbacks
                // The background and the first character come from the scene's dialogue frame; a
                // null scene or frame passes null on, and an empty character list gives a null
                // character.
                val scene = stage.scene
                stage.showBackground(scene?.dialogueFrame?.backgroundFilePath)
                stage.showCharacter(scene?.dialogueFrame?.characters?.firstOrNull())
                // The new content replaces the stage's frame content value and carries an action
                // holding the stage, the callbacks and this index.
                val content = FrameContent(scene?.dialogueFrame, DialogueFrameAction(stage, callbacks, index))
                stage.frameContent.value = content
            }
            14   -> {
                val viewModel = first as AppForegroundViewModel
                val choice = second as ForegroundChoice
                // The choice's item is dismissed from the view model before the choice's own
                // onSelected runs with the index.
                viewModel.dismiss(choice.item)
                choice.onSelected(index)
            }
        }
    }

    /**
     * Branch 18 adds one list item per entry of the lesson model plus a footer; every other branch
     * (19 from invoke) adds a single certificate item.
     */
    fun lazyColumn(scope: b0.z_2) {
        when (branch) {
            18   -> {
                val model = first as LessonListModel
                // The count is read once from the model's current items value, and the cast fails
                // if that value is not a List.
                val count = (model.items.value as List<*>).size
                val itemContent = ListItemContent(model, 4, second as b0.g0_2)
                b0.z_2.b(scope, count, null, u0.b_2(itemContent, true, -1203428829), 6)
                val footer = u.e_2(model, 15)
                b0.z_2.a(scope, u0.b_2(footer, true, -1069652326))
            }
            else -> {
                val content = w.i1_2(first as CertificateScreenViewModel, 6, second as CertificateInfo)
                b0.z_2.a(scope, u0.b_2(content, true, 1564491918))
            }
        }
    }

    /**
     * Branch 9 reads one animation, second, for both layer values i and j, and sets the rotation
     * from the character's side. Branch 10 reads j from first's animation and i from second's.
     */
    fun graphicsLayer(scope: e1.e0_2) {
        when (branch) {
            9    -> {
                // Characters standing on the left are mirrored.
                val rotation = if ((first as SceneCharacter).side == CharacterSide.RIGHT) 0.0f else 180.0f
                val layer = scope as e1.u0_2
                // The rotation is 0 only for RIGHT; every other side, not only LEFT, gets 180.
                layer.g(rotation)
                val animation = second as v.e_2
                layer.i((animation.e() as Number).toFloat())
                layer.j((animation.e() as Number).toFloat())
            }
            else -> {
                val value = ((first as v.e_2).e() as Number).toFloat()
                val layer = scope as e1.u0_2
                layer.j(value)
                layer.i(((second as v.e_2).e() as Number).toFloat())
            }
        }
    }

    /**
     * The recognised list is not read. Branch 24 reports the prompt held in second, and every
     * other branch (25 from invoke) reports the line.
     */
    fun onSpeechResult(list: List<*>) {
        when (branch) {
            24   -> (first as SceneDisplayViewModel).onPromptRecognized(second as SpeechPrompt)
            else -> (first as SceneDisplayViewModel).onLineRecognized(second as SpeechLine)
        }
    }

    /**
     * Branch 21 serves a recording task and every other branch (22 from invoke) a speaking task.
     * Each adds one record-permission request to its model's foreground controller queue.
     */
    fun requestRecording(action: () -> Unit) {
        when (branch) {
            21   -> {
                val model = first as RecordingTaskModel
                val callback = androidx.navigation.compose.o_2(4, second as Context)
                val request = ForegroundRequest(ForegroundType.RECORD_PERMISSION, PermissionCallback(callback, 23))
                model.foregroundController.queue.add(request)
            }
            else -> {
                val model = first as SpeakingTaskModel
                val callback = androidx.navigation.compose.o_2(5, second as Context)
                val request = ForegroundRequest(ForegroundType.RECORD_PERMISSION, PermissionCallback(callback, 26))
                model.foregroundController.queue.add(request)
            }
        }
    }

    /**
     * Some branches act inline, and the rest cast value to their helper's parameter type and call
     * it. Only 3, 5, 8 and 12 return a result; all others return Unit.
     */
    override fun invoke(value: Any?): Any? {
        when (branch) {
            1                -> {
                // A null signal is skipped, but second's e is still called with null.
                val signal = first as CancellationSignal?
                signal?.cancel()
                (second as h40.m1_2).e(null)
            }
            2                -> {
                val result = value as androidx.activity.result.a_2
                val resultCode = result.s
                // -1 is Activity.RESULT_OK
                if (resultCode == -1) {
                    // On RESULT_OK the result code and its data go to the callbacks from first's
                    // Q(); any other code finishes second.
                    val callbacks = (first as f7.y_2).Q()
                    g6.s_2.a
                    f50.l_2.D()
                    callbacks.i(g6.s_2.i + 0, resultCode, result.G)
                } else {
                    (second as androidx.fragment.app.b0_2).finish()
                }
            }
            3, 5, 8, 12      -> return disposableEffect(value as m0.k0_2)
            4, 13, 23        -> onPermissionResult(value as Boolean)
            6                -> {
                // The new position is stored into first before the canvas model dispatches
                // PositionChanged, in that order.
                val position = (value as d1.c_2).a
                (first as m0.c1_2<Any?>).value = d1.c_2(position)
                val model = second as CanvasModel
                model.events.dispatch(PositionChanged(model))
            }
            9, 10            -> graphicsLayer(value as e1.e0_2)
            11               -> {
                val animation = value as v.e_2
                val scrollScope = first as x.n0_2
                val current = (animation.e() as Number).toFloat()
                val previous = second as Ref.FloatRef
                // Scroll only by the distance moved since the previous frame.
                scrollScope.a(current - previous.element)
                // For example, if previous holds 10 and the animation reads 25, the scope scrolls
                // by 15 and previous becomes 25 for the next frame.
                previous.element = (animation.e() as Number).toFloat()
            }
            15               -> {
                // A null keyboard is skipped; the text is submitted either way, after the keyboard
                // call.
                val keyboard = first as androidx.compose.ui.platform.m2_2?
                if (keyboard != null) {
                    (keyboard as androidx.compose.ui.platform.o1_2).a()
                }
                val model = second as TextFieldModel
                model.callbacks.onSubmit(model.text.value)
            }
            18, 19           -> lazyColumn(value as b0.z_2)
            21, 22           -> requestRecording(value as () -> Unit)
            24, 25           -> onSpeechResult(value as List<*>)
            else             -> onPositioned(value as r1.q_2)
        }
        return Unit
    }

    /**
     * Branches 26 and 27 store the measured width and height, converted through first's density,
     * into a box or a holder. Branch 28 sets a scroller offset. Other branches hand a
     * PositionUpdate for second's overlay, with the coordinates, to la.g_2.j0 in first's scope.
     */
    fun onPositioned(coordinates: r1.q_2) {
        when (branch) {
            26   -> {
                val density = first as l2.b_2
                val box = second as MeasuredBox
                box.width = density.w0(androidx.compose.ui.layout.a_2.c(coordinates).a)
                box.height = density.w0(androidx.compose.ui.layout.a_2.c(coordinates).b)
            }
            27   -> {
                val density = first as l2.b_2
                val holder = second as BoundsHolder
                holder.width = density.w0(androidx.compose.ui.layout.a_2.c(coordinates).a)
                holder.height = density.w0(androidx.compose.ui.layout.a_2.c(coordinates).b)
            }
            28   -> {
                val state = first as ScrollerState
                // The offset is taken from the first measurement only.
                if (state.offset == 0.0f) {
                    // The width is the upper 32 bits of P(). If the resulting offset is itself 0,
                    // the next measurement computes it again.
                    val width = (coordinates.P() shr 32).toInt().toFloat()
                    state.offset = (second as l2.b_2).w(3) + width
                }
            }
            else -> la.g_2.j0(first as h40.f0_2, null, 0, PositionUpdate(second as OverlayModel, coordinates, null), 3)
        }
    }

    /**
     * Stores the layout result into first, requires the marker annotation, then replaces second's
     * drawer list with one drawer per painter. Each drawer is given every dotted-underline
     * annotation of the whole text.
     */
    fun onTextLayout(result: z1.c0_2) {
        when (branch) {
            else -> {
                (first as m0.c1_2<Any?>).value = result
                val spans = second as rh.a_2
                val input = result.a
                // A missing marker throws before any drawer is built, but only after first already
                // holds the new result.
                if ((input.a.b(0, 0, "extended_spans_marker") as Collection<*>).isEmpty()) {
                    throw IllegalStateException("ExtendedSpans#extend(AnnotatedString) wasn't called for this Text().")
                }
                val painters = spans.a
                val drawers = ArrayList<Any?>(painters.size)
                val size = painters.size
                for (i in 0 until size) {
                    val painter = painters[i] as sh.c_2
                    val text = input.a
                    val annotations = text.b(0, text.length, "dotted_underline_span")
                    drawers.add(sh.b_2(painter, annotations, result))
                }
                spans.b = drawers
            }
        }
    }

    /**
     * Branch 4 refreshes the permission state's value from its current status, then calls second
     * with granted. Branch 13 reports to the toggle, then dismisses its item. Other branches (23
     * from invoke) track an event only on denial, then always pass granted to second.
     */
    fun onPermissionResult(granted: Boolean) {
        when (branch) {
            4    -> {
                val state = first as com.google.accompanist.permissions.a_2
                val status = state.a()
                state.d.value = status
                (second as (Boolean) -> Any?)(granted)
            }
            13   -> {
                val toggle = first as ForegroundToggle
                toggle.onResult(granted)
                (second as AppForegroundViewModel).dismiss(toggle.item)
            }
            else -> {
                if (!granted) {
                    val tracker = (first as SceneDisplayViewModel).analytics.tracker
                    tracker.track(AnalyticsEvent.cant_speak_dialogue_tapped)
                }
                (second as (Boolean) -> Any?)(granted)
            }
        }
    }
}
