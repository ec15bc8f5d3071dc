package app.audioplayer;

import android.media.MediaPlayer;

import kotlin.Unit;

import m0.c1_2;

import app.tutorial.QuizMode;

/**
 * Each classId branch expects a different value type, so a collector must be attached only to its
 * matching flow.
 */
public final class PlayerSeekCollector implements k40.g_2 {
    // Selects the behaviour: 0 seeks the player, otherwise tracks the scene mode
    public final int classId;
    public final c1_2 state;

    public PlayerSeekCollector(int classId, c1_2 state) {
        this.classId = classId;
        this.state = state;
    }

    @Override
    public final Object a(Object obj, h10.a_2 continuation) {
        int i = this.classId;
        c1_2 state = this.state;
        switch (i) {
            case 0:
                int intValue = ((Number) obj).intValue();
                MediaPlayer mediaPlayer = (MediaPlayer) state.getValue();
                // With no player yet, the seek is skipped rather than queued.
                if (mediaPlayer != null) {
                    mediaPlayer.seekTo(intValue);
                }
                return Unit.a;
            default:
                QuizMode it = (QuizMode) obj;
                // Any mode other than SCENE, null included, sets false.
                state.setValue(Boolean.valueOf(it == QuizMode.SCENE));
                return Unit.a;
        }
    }
}
