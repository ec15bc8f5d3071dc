// Stand-in for the Rive renderer (app.rive:rive-android), which no registry serves here.
// Only the members the app calls. It renders no animation: it draws a plain filled shape in its bounds
// so the screen shows something where the animation would be. A state machine "plays" for no time: once
// the view is attached, its listeners hear notifyPlay and then the machine reaching Rive's built-in
// "ExitState", as a real state machine does when it has finished.
package app.rive.runtime.kotlin

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import app.rive.runtime.kotlin.controllers.RiveFileController
import app.rive.runtime.kotlin.core.Alignment
import app.rive.runtime.kotlin.core.File
import app.rive.runtime.kotlin.core.Fit
import app.rive.runtime.kotlin.core.Loop
import app.rive.runtime.kotlin.core.PlayableInstance

open class RiveAnimationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    private val listeners = mutableListOf<RiveFileController.Listener>()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.rgb(0x5B, 0x6C, 0xF0) }
    private val bounds = RectF()

    var file: File? = null
        private set
    var artboardName: String? = null
        private set
    var stateMachineName: String? = null
        private set
    var fit: Fit = Fit.CONTAIN
        private set
    var isPlaying: Boolean = false
        private set

    private val playable = object : PlayableInstance {
        override val name: String get() = stateMachineName ?: ""
    }

    fun setRiveFile(
        file: File,
        artboardName: String? = null,
        animationName: String? = null,
        stateMachineName: String? = null,
        autoplay: Boolean = true,
        fit: Fit = Fit.CONTAIN,
        alignment: Alignment = Alignment.CENTER,
        loop: Loop = Loop.AUTO,
    ) {
        this.file = file
        this.artboardName = artboardName
        this.stateMachineName = stateMachineName
        this.fit = fit
        invalidate()
        if (autoplay) play()
    }

    fun setRiveResource(
        resId: Int,
        artboardName: String? = null,
        animationName: String? = null,
        stateMachineName: String? = null,
        autoplay: Boolean = true,
        fit: Fit = Fit.CONTAIN,
        alignment: Alignment = Alignment.CENTER,
        loop: Loop = Loop.AUTO,
    ) {
        val bytes = resources.openRawResource(resId).use { it.readBytes() }
        setRiveFile(File(bytes), artboardName, animationName, stateMachineName, autoplay, fit, alignment, loop)
    }

    fun registerListener(listener: RiveFileController.Listener) {
        listeners += listener
    }

    fun unregisterListener(listener: RiveFileController.Listener) {
        listeners -= listener
    }

    fun play() {
        if (file == null || isPlaying) return
        isPlaying = true
        post {
            listeners.toList().forEach { it.notifyPlay(playable) }
            // A placeholder has no timeline: its state machine is finished as soon as it starts.
            stateMachineName?.let { machine ->
                listeners.toList().forEach { it.notifyStateChanged(machine, "ExitState") }
            }
            isPlaying = false
            listeners.toList().forEach { it.notifyStop(playable) }
        }
    }

    fun pause() {
        if (!isPlaying) return
        isPlaying = false
        listeners.toList().forEach { it.notifyPause(playable) }
    }

    fun stop() {
        isPlaying = false
        listeners.toList().forEach { it.notifyStop(playable) }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val inset = minOf(width, height) * 0.1f
        bounds.set(inset, inset, width - inset, height - inset)
        canvas.drawRoundRect(bounds, inset, inset, paint)
    }
}
