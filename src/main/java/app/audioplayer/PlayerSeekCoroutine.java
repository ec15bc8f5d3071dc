/*
 * One-shot coroutine that seeks the MediaPlayer taken from $viewModel to the player's current
 * position value. Unlike LaunchSeekCoroutine, create ignores its scope argument and only copies
 * the two captured references. invoke runs the new copy's body at once.
 */
package app.audioplayer;

import android.media.MediaPlayer;

import kotlin.ResultKt;

import h40.f0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import m0.c1_2;

public final class PlayerSeekCoroutine extends j10.i_2 implements Function2 {
    public final AudioPlayer $this_PlayerSeek;
    public final c1_2 $viewModel;

    public PlayerSeekCoroutine(c1_2 viewModel, AudioPlayer audioPlayer, h10.a_2 continuation) {
        super(2, continuation);
        this.$this_PlayerSeek = audioPlayer;
        this.$viewModel = viewModel;
    }

    @Override
    public final h10.a_2 create(Object obj, h10.a_2 continuation) {
        AudioPlayer audioPlayer = this.$this_PlayerSeek;
        return new PlayerSeekCoroutine(this.$viewModel, audioPlayer, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((PlayerSeekCoroutine) create((f0_2) obj, (h10.a_2) continuation)).invokeSuspend(Unit.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        i10.a_2 suspended = i10.a_2.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Position is read when the body runs, not at construction, so a value changed between
        // launch and execution is the one used.
        int intValue = ((Number) this.$this_PlayerSeek.position.getValue()).intValue();
        MediaPlayer mediaPlayer = (MediaPlayer) this.$viewModel.getValue();
        if (mediaPlayer != null) {
            mediaPlayer.seekTo(intValue);
        }
        return Unit.a;
    }
}
