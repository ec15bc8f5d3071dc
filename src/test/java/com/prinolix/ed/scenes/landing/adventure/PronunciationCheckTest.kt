package com.prinolix.ed.scenes.landing.adventure

// Pronunciation check: on scene 102's first character line, shown on the scene display (its story part opened
// from the map by taps: "First steps", "Hello!", the carousel's "Story"), a tap on the record button
// (stopCurrentRecording) records the microphone into the app's pronunciation folder, named after the line's frame, and starts the speech check
// against the line's English text. The Azure speech stand-in hears nothing (no match), so the check ends in an
// error: the session's end releases the recorder, the button is back to record again and the line stays shown.
import android.media.MediaRecorder
import android.os.Looper
import app.media2.MediaRecorderHolder
import app.player.SpeakingDialogueViewModel
import app.audio2.ModeRight
import com.prinolix.ed.AppStart
import com.prinolix.ed.scenes.landing.adventure.SceneDisplayStart.frame
import dialogue.DialogueViewModel
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaRecorder
import stubs.server.ReplacementServer
import java.io.File

@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
class PronunciationCheckTest {
    companion object {
        private lateinit var server: ReplacementServer
        @JvmStatic @BeforeClass fun start() {
            server = AppStart.server()
        }
        @JvmStatic @AfterClass fun stop() = server.close()
    }

    @Test
    fun aLineWithNoSpeechHeardCanBeRecordedAgain() {
        val activity = SceneDisplayStart.fromMap("First steps", "Hello!", "Story")
        val dialogue = SceneDisplayStart.scene(activity)!!.currentContentState.value as DialogueViewModel
        val hello = frame(dialogue) as SpeakingDialogueViewModel
        SceneDisplayStart.shows(activity, "Hello! I'm Lumi.")
        SceneDisplayStart.shot(activity, "speaking-line")

        // The user has let the app record; the record button (the speaking frame's last control that is no switch, an icon) is tapped.
        shadowOf(activity.application).grantPermissions(android.Manifest.permission.RECORD_AUDIO)
        val record = AppStart.nodes(activity).last { node ->
            androidx.compose.ui.semantics.SemanticsActions.OnClick in node.config &&
                androidx.compose.ui.semantics.SemanticsProperties.ToggleableState !in node.config &&
                generateSequence(listOf(node)) { level -> level.flatMap { it.children }.takeIf { it.isNotEmpty() } }.flatten().none { AppStart.texts(it).isNotEmpty() }
        }
        record.config[androidx.compose.ui.semantics.SemanticsActions.OnClick].action!!()
        // The check starts on the main looper and records before its speech session leaves for another thread.
        val holder = hello.startAudioRecording.dependencies.audioRecordService as MediaRecorderHolder
        val looper = shadowOf(Looper.getMainLooper())
        repeat(200) { if (holder.recorder == null && !looper.isIdle) looper.runOneTask() }
        val recorder = holder.recorder
        assertEquals(MediaRecorder.AudioSource.MIC, shadowOf(recorder).audioSource)
        assertEquals(File(activity.filesDir, "pronunciation/${hello.dDialogueView.id}").absolutePath, shadowOf(recorder).outputPath)
        SceneDisplayStart.settleUntil { holder.recorder == null }
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, shadowOf(recorder).state)
        assertEquals(ModeRight.RIGHT, hello.recordingState.value)
        assertSame(hello, frame(dialogue))
        assertEquals("Hello! I'm Lumi.", hello.displayedText.value)
        SceneDisplayStart.settle()
        SceneDisplayStart.shows(activity, "Hello! I'm Lumi.")
        SceneDisplayStart.shot(activity, "speaking-after")
    }
}
