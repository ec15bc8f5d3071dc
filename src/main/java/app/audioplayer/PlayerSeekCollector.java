/*
 * Flow collector with two behaviours picked by classId. With 0, each emitted number is a seek
 * target for the MediaPlayer held in state. Otherwise, each emitted QuizMode becomes a Boolean in
 * state that is true only for SCENE.
 */
package app.audioplayer;

import android.media.MediaPlayer;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

import app.tutorial.QuizMode;

public final class PlayerSeekCollector implements FlowCollector<Object> {
    // Selects the behaviour: 0 seeks the player, otherwise tracks the scene mode
    public final int classId;
    public final MutableState state;

    public PlayerSeekCollector(int classId, MutableState state) {
        this.classId = classId;
        this.state = state;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        int i = this.classId;
        MutableState state = this.state;
        switch (i) {
            case 0:
                int intValue = ((Number) obj).intValue();
                MediaPlayer mediaPlayer = (MediaPlayer) state.getValue();
                // While state holds null, the emitted position is dropped and not retried.
                if (mediaPlayer != null) {
                    mediaPlayer.seekTo(intValue);
                }
                return Unit.INSTANCE;
            default:
                QuizMode it = (QuizMode) obj;
                state.setValue(Boolean.valueOf(it == QuizMode.SCENE));
                return Unit.INSTANCE;
        }
    }
}
