package app.shared.ui

import android.Manifest
import android.content.pm.PackageManager
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat
import app.dialogue.ui.DialogueStatusContent
import app.player.ActionCallback
import app.player.EventCoroutine
import app.player.SpeakingDialogueViewModel

/**
 * The record button of a speaking frame. A press starts or stops the recording (ActionCallback
 * kind 7); without the microphone permission it asks for it first and records once granted. The
 * icon pulses when the button is ready again (EventCoroutine).
 */
@Composable
fun SpeakingDialogueViewModel.microphonePermission(modifier: Modifier) {
    val context = LocalContext.current
    val pulseAnimatable = remember { Animatable(1f) }
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) ActionCallback(this, 7)()
    }
    Box(
        modifier.clickable {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                ActionCallback(this, 7)()
            } else {
                launcher.launch(Manifest.permission.RECORD_AUDIO)
            }
        }
    ) {
        DialogueStatusContent(recordingState.value, pulseAnimatable, 0)()
    }
    LaunchedEffect(this) { EventCoroutine(this@microphonePermission, pulseAnimatable).run() }
}
