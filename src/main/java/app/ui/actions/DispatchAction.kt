/*
 * Holds three untyped captured values and an integer kind, and runs whichever of many unrelated
 * small actions that kind selects, so one class can serve as many different callbacks. invoke is
 * the single entry point: some kinds compute a value inline, kinds 3 through 12 go through run and
 * return Unit, and kinds 15, 16 and any higher kind go through resolveList. The same captured slot
 * holds a different type for each kind, so every branch casts captureA, captureB and captureC to
 * what that branch expects. A kind paired with the wrong captures fails with a ClassCastException.
 */
package app.ui.actions

import adventure.display.SceneLoadCoroutine
import adventure.display.StoryPartScenario
import android.content.Context
import android.content.pm.PackageManager
import android.media.MediaPlayer
import android.view.View
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.AndroidClipboardManager
import androidx.compose.ui.platform.ClipboardManager
import androidx.customview.poolingcontainer.PoolingContainerListener
import androidx.customview.poolingcontainer.removePoolingContainerListener
import androidx.lifecycle.viewModelScope
import app.audioplayer.AudioPlayStateChanged
import app.audioplayer.AudioPlayer
import app.home.tasks.ChapterCollectTask
import callbacks.CallbackLambda
import collection.ChildVisitors
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.prinolix.ed.home.HomeScreenViewModel
import com.prinolix.ed.home.foreground.main.MainScreenViewModel
import com.prinolix.ed.scenes.landing.adventure.SceneDisplayViewModel
import connection.RouteSelection
import descriptors.ClassSymbol
import deserialization.DeserializationComponents
import functions.ContentFunction
import geometry.Bounds
import geometry.Offsets
import gestures.ViewportNode
import handlers.HandlerLambda
import home.ChapterEvent
import home.HomeEvent
import http.CertificatePinning
import http.HandshakeInfo
import http.ServerAddress
import http.ServerUrl
import httputil.HttpUtil
import items.ItemContentProvider
import kotlinx.coroutines.launch
import lazylayout.NearestRangeKeyMap
import measure.RequestKind
import navigation.Section
import node.FunctionAdapter
import node.LayoutDelegate
import node.LookaheadMeasured
import node.LookaheadPass
import pronunciation.PronunciationState
import protobuf.BaseParser
import protobuf.MessageParser
import reflect.ClassDataHolder
import reflect.ReflectedClass
import reflect.ReflectionError
import reflect.ReflectionUtil
import relocation.BringIntoViewNode
import runtime.FloatState
import runtime.MutableFloatState
import scopes.DeserializedScope
import sharing.CopyText
import sharing.ShareEvent
import speaking.SpeakingController
import support.ChainCleaner
import text.AudioText
import types.ClassicTypeNode
import unit.PackedOffset
import java.io.ByteArrayInputStream
import java.lang.reflect.Type
import java.net.Proxy
import java.security.cert.X509Certificate

/**
 * The meaning of captureA, captureB and captureC is fixed by kind alone; construct an instance
 * with captures whose types match the branch that kind reaches in invoke, run or resolveList.
 */
@OptIn(ExperimentalPermissionsApi::class)
public class DispatchAction(

    @JvmField public val captureA: Any?,
    @JvmField public val captureB: Any?,
    @JvmField public val captureC: Any?,
    @JvmField public val kind: Int,

) : (() -> Any?) {

    /**
     * Handles the side-effect actions. Kinds 3 to 11 have their own branches, and every other
     * kind, including 12, falls into the else branch that copies a link to the clipboard.
     */
    public fun run(): Unit {
        val a: Any? = captureA
        val b: Any? = captureB
        val c: Any? = captureC
        when (kind) {
            3 -> {
                val pass = a as LookaheadPass
                val delegate = pass.layoutDelegate
                // Kind 3 re-places the children of a lookahead pass. The placement counter
                // restarts at zero so that the children placed during this pass get fresh place
                // orders.
                delegate.nextChildPlaceOrder = 0
                // Remember the previous place order of every child before placing again
                val children = delegate.layoutNode.childVector()
                val childCount = children.size
                // The loop is a do-while, so it must be guarded against an empty child vector.
                // Otherwise it would read content[0] with no children.
                if (childCount > 0) {
                    val content = children.content
                    var index = 0
                    do {
                        val child = (content[index] as LayoutNode).layoutDelegate.lookaheadPass!!
                        child.previousPlaceOrder = child.placeOrder
                        // Int.MAX_VALUE marks the child as not yet placed in this pass; placing it
                        // during placeChildren overwrites the marker with a real order.
                        child.placeOrder = Int.MAX_VALUE
                        // Only a measuredByParent value of 2 is moved to 3 before placement; every
                        // other value is left as it is.
                        if (child.measuredByParent == 2) {
                            child.measuredByParent = 3
                        }
                    } while (++index < childCount)
                }
                pass.forEachChildOwner(ChildVisitors.BEFORE_LAYOUT)
                val lookahead = pass.innerCoordinator().lookahead
                // While the parent's inner coordinator has a lookahead delegate, its
                // isPlacingForAlignment flag is copied to each child's outer lookahead delegate.
                // This way children are placed in the same alignment mode as the parent.
                if (lookahead != null) {
                    val placing = lookahead.isPlacingForAlignment
                    val nodes = (c as LayoutDelegate).layoutNode.childList()
                    val size = nodes.size
                    for (i in 0 until size) {
                        val childLookahead = (nodes[i] as LayoutNode).nodes.outerCoordinator.lookaheadDelegate()
                        if (childLookahead != null) {
                            childLookahead.isPlacingForAlignment = placing
                        }
                    }
                }
                (b as LookaheadMeasured).measureResult().placeChildren()
                // After placement, the children's alignment flag is cleared again, so it does not
                // leak into later placements.
                if (pass.innerCoordinator().lookahead != null) {
                    val nodes = (c as LayoutDelegate).layoutNode.childList()
                    val size = nodes.size
                    for (i in 0 until size) {
                        val childLookahead = (nodes[i] as LayoutNode).nodes.outerCoordinator.lookaheadDelegate()
                        if (childLookahead != null) {
                            childLookahead.isPlacingForAlignment = false
                        }
                    }
                }
                // Children that were not placed again are marked as not placed
                val laidOut = pass.layoutDelegate.layoutNode.childVector()
                val laidOutCount = laidOut.size
                if (laidOutCount > 0) {
                    val content = laidOut.content
                    var index = 0
                    do {
                        val child = (content[index] as LayoutNode).layoutDelegate.lookaheadPass!!
                        val previous = child.previousPlaceOrder
                        val current = child.placeOrder
                        // Example: a child with place order 2 in the last pass that placeChildren
                        // skipped keeps MAX_VALUE, and 2 differs from MAX_VALUE, so its subtree is
                        // marked not placed. If previous was already MAX_VALUE, it was not placed
                        // last time either, and nothing is done.
                        if (previous != current && current == Int.MAX_VALUE) {
                            child.markSubtreeAsNotPlaced()
                        }
                    } while (++index < laidOutCount)
                }
                pass.forEachChildOwner(ChildVisitors.AFTER_LAYOUT)
            }
            4 -> {
                // Kind 4 detaches both listeners, the attach-state listener in b and the
                // pooling-container listener in c, from the compose view in a.
                val view: View = a as AbstractComposeView
                view.removeOnAttachStateChangeListener(b as View.OnAttachStateChangeListener)
                val listener = c as PoolingContainerListener
                view.removePoolingContainerListener(listener)
            }
            // Kind 5 toggles playback. b holds whether audio is playing and c holds the player. A
            // null player is skipped, but the state event is still published.
            5 -> {
                val playing = b as MutableFloatState
                if (playing.value as Boolean) {
                    val player = (c as MutableFloatState).value as MediaPlayer?
                    player?.pause()
                    val audioPlayer = a as AudioPlayer
                    val change = AudioPlayStateChanged(false)
                    audioPlayer.stateEvents.publish(change)
                } else {
                    val player = (c as MutableFloatState).value as MediaPlayer?
                    player?.start()
                    val audioPlayer = a as AudioPlayer
                    val change = AudioPlayStateChanged(true)
                    audioPlayer.stateEvents.publish(change)
                }
                // The flag is flipped only after the player call and the event. Example: true
                // pauses, publishes false, then becomes false.
                playing.value = !(playing.value as Boolean)
            }
            6 -> {
                // Kind 6 handles a home event. A ChapterEvent starts ChapterCollectTask in the
                // view model's scope with the chapter id, a result callback built from c and a
                // completion handler. Every other event goes to handleEvent.
                val event = a as HomeEvent
                if (event is ChapterEvent) {
                    val model = b as HomeScreenViewModel
                    val onResult = CallbackLambda(14, c as Function1<*, *>)
                    val id = event.id
                    val onDone = HandlerLambda(model, 24, event)
                    model.viewModelScope.launch(block = ChapterCollectTask(model, id, onResult, onDone, null))
                } else {
                    (b as HomeScreenViewModel).handleEvent(event, FunctionAdapter(1, c as Function1<*, *>))
                }
            }
            7 -> {
                val page = a as MutableFloatState
                // Kind 7 advances a pager. With a list of 3 items, pages 0 and 1 go to 1 and 2; on
                // page 2, which is size minus 1, it navigates to the adventure section instead.
                if ((page.value as Number).toInt() < (b as List<*>).size - 1) {
                    page.value = (page.value as Number).toInt() + 1
                } else {
                    val model = c as MainScreenViewModel
                    model.navigation.router.navigate(Section.ADVENTURE)
                }
            }
            8 -> {
                val shareEvent = a as ShareEvent
                // Kind 8 acts only on CopyText; any other share event does nothing.
                if (shareEvent is CopyText) {
                    val clipboard = b as ClipboardManager
                    val text = AudioText(shareEvent.text)
                    (clipboard as AndroidClipboardManager).setText(text)
                    Toast.makeText(c as Context, "Copied to clipboard!", Toast.LENGTH_SHORT).show()
                }
            }
            9 -> {
                val context: Context = a as ComponentActivity
                // Kind 9 checks RECORD_AUDIO. If it is granted, it reports true to the
                // pronunciation state; otherwise it only launches the permission request, and the
                // outcome of that request is not handled here.
                if (context.checkSelfPermission("android.permission.RECORD_AUDIO") == PackageManager.PERMISSION_GRANTED) {
                    (b as PronunciationState).onRecordPermission.invoke(true)
                } else {
                    (c as PermissionState).launchPermissionRequest()
                }
            }
            10 -> {
                val context: Context = a as ComponentActivity
                // Kind 10 does the same permission check, but starts recording on the speaking
                // controller when access is granted.
                if (context.checkSelfPermission("android.permission.RECORD_AUDIO") == PackageManager.PERMISSION_GRANTED) {
                    (b as SpeakingController).startRecording()
                } else {
                    (c as PermissionState).launchPermissionRequest()
                }
            }
            11 -> {
                val model = a as SceneDisplayViewModel
                val scenario = b as StoryPartScenario
                val items = c as List<*>
                // Kind 11 starts SceneLoadCoroutine in the view model's scope with the scenario
                // and items, and returns without waiting for it.
                model.viewModelScope.launch(block = SceneLoadCoroutine(model, scenario, items, null))
            }
            else -> {
                // Reached for kind 12 and any other kind without a branch. The pair's second value
                // is copied, and its first value names the link in the toast.
                val clipboard = a as ClipboardManager
                val pair = b as Pair<*, *>
                val text = AudioText(pair.second as String)
                (clipboard as AndroidClipboardManager).setText(text)
                Toast.makeText(c as Context, "${pair.first} link copied", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Returns a list for kinds 15, 16 and any higher kind: certificate chains for the first two,
     * and proxies otherwise.
     */
    public fun resolveList(): List<*> {
        val a: Any? = captureA
        val b: Any? = captureB
        val c: Any? = captureC
        return when (kind) {
            15 -> {
                val cleaner = (a as CertificatePinning).chainCleaner
                // Kind 15 uses the cleaned chain when a cleaner exists and returns non-null, and
                // otherwise the raw list in b. Each element is then cast to X509Certificate, so a
                // non-certificate element throws.
                val list: List<*> = if (cleaner != null) {
                    cleaner.clean(c as String, b as List<*>) ?: b as List<*>
                } else {
                    b as List<*>
                }
                list.map { it as X509Certificate }
            }
            16 -> {
                // Kind 16 requires a non-null chain cleaner. It cleans the handshake's peer
                // certificates for the host of the server address URL.
                val cleaner = (a as CertificatePinning).chainCleaner!!
                val certificates = (b as HandshakeInfo).peerCertificates()
                cleaner.clean((c as ServerAddress).url.host, certificates)
            }
            else -> {
                // An explicit proxy in b always wins and becomes a one-item list; no selector is
                // consulted.
                val proxy = b as Proxy?
                val list: List<*>
                if (proxy != null) {
                    list = listOf(proxy)
                } else {
                    val uri = (c as ServerUrl).toUri()
                    // A URI without a host cannot be given to the proxy selector, so a direct
                    // connection, NO_PROXY, is used.
                    if (uri.host == null) {
                        list = HttpUtil.immutableListOf(Proxy.NO_PROXY)
                    } else {
                        val proxies = (a as RouteSelection).address.proxySelector.select(uri)
                        // A null or empty selector result also falls back to NO_PROXY, so the
                        // returned list is never empty.
                        list = if (proxies.isNullOrEmpty()) {
                            HttpUtil.immutableListOf(Proxy.NO_PROXY)
                        } else {
                            HttpUtil.toImmutableList(proxies)
                        }
                    }
                }
                list
            }
        }
    }

    /**
     * Entry point for every kind. Kinds 0, 1, 2, 13 and 14 return a computed value, 3 to 12 run an
     * action and return Unit, and the rest return a list.
     */
    override public operator fun invoke(): Any? {
        val a: Any? = captureA
        val b: Any? = captureB
        val c: Any? = captureC
        return when (kind) {
            0 -> {
                // Kind 0 builds a list item provider. The key map is built from the engine's
                // current nearest index range together with the list content, and c supplies the
                // database.
                val content = (a as FloatState).value as ListContent
                val engine = b as SpeechEngine
                val keyMap = NearestRangeKeyMap(engine.scrollPosition.nearestRange.value as IntRange, content)
                ListItemProvider(engine, content, c as JaltaLorDatabase, keyMap)
            }
            // Kind 1 reads both function states at call time, and calls c to get the item count as
            // an Int.
            1 -> ItemContentProvider(
                (a as FloatState).value as ContentFunction,
                (b as FloatState).value as Function1<*, *>,
                ((c as Function0<*>).invoke() as Number).toInt()
            )
            2 -> {
                val node = a as BringIntoViewNode
                // Kind 2 finds the rectangle to bring into view. When there is no rectangle, null
                // is returned without touching the viewport.
                val bounds = BringIntoViewNode.localRectOf(node, b as RequestKind, c as Function0<*>)
                val translated: Bounds?
                if (bounds != null) {
                    val viewport = node.responder as ViewportNode
                    // A packed viewport size of 0L fails this check with the given message.
                    check(!PackedOffset.isEqual(viewport.viewportSize, 0L)) {
                        "Expected BringIntoViewRequester to not be used before parents are placed."
                    }
                    val offset = viewport.relocationOffset(viewport.viewportSize, bounds)
                    // The rectangle is shifted against the relocation offset. Example: an offset
                    // of (0, 40) translates the bounds by (0, -40).
                    translated = bounds.translate(ChainCleaner.packOffset(-Offsets.x(offset), -Offsets.y(offset)))
                } else {
                    translated = null
                }
                translated
            }
            3 -> {
                // Kinds 3 through 12 run their side effect and return Unit.
                run()
                Unit
            }
            4 -> {
                run()
                Unit
            }
            5 -> {
                run()
                Unit
            }
            6 -> {
                run()
                Unit
            }
            7 -> {
                run()
                Unit
            }
            8 -> {
                run()
                Unit
            }
            9 -> {
                run()
                Unit
            }
            10 -> {
                run()
                Unit
            }
            11 -> {
                run()
                Unit
            }
            12 -> {
                run()
                Unit
            }
            13 -> {
                // Kind 13 finds the Java generic type of a supertype. The supertype's classifier
                // must be a class symbol with a Java class, or a ReflectionError is thrown.
                val classifier = (a as ClassicTypeNode).typeConstructor().declaration()
                if (classifier !is ClassSymbol) {
                    throw ReflectionError("Supertype not a class: $classifier")
                }
                val superJavaClass = ReflectionUtil.toJavaClass(classifier)
                    ?: throw ReflectionError("Unsupported superclass of ${b as ClassDataHolder}: $classifier")
                val owner = c as ReflectedClass
                val isSuperclass = owner.jClass.superclass == superJavaClass
                val jClass = owner.jClass
                val genericSuperclass: Type
                // When the Java superclass matches, its generic superclass is used. Otherwise the
                // supertype is looked up among the interfaces.
                if (isSuperclass) {
                    genericSuperclass = jClass.genericSuperclass!!
                } else {
                    val interfaces = jClass.interfaces
                    val index = interfaces.indexOf(superJavaClass)
                    if (index < 0) {
                        throw ReflectionError("No superclass of ${b as ClassDataHolder} in Java reflection for $classifier")
                    }
                    // Java reflection lists interfaces and genericInterfaces in the same
                    // declaration order, so the index found in one selects the matching generic
                    // type in the other.
                    genericSuperclass = jClass.genericInterfaces[index]!!
                }
                genericSuperclass
            }
            14 -> {
                val parser = a as MessageParser
                val stream = b as ByteArrayInputStream
                // Kind 14 reads one length-delimited message from the byte stream, using the
                // extension registry of the scope's deserialization components.
                val registry = ((c as DeserializedScope).context.components as DeserializationComponents).extensionRegistry
                (parser as BaseParser).parseDelimitedFrom(stream, registry)
            }
            // Kinds 15, 16 and every higher kind delegate to resolveList.
            15 -> resolveList()
            16 -> resolveList()
            else -> resolveList()
        }
    }
}
