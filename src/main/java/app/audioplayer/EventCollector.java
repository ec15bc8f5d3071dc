/*
 * Flow collector that handles player traffic in one of two modes chosen by classId. With 0 it
 * hands a fresh AudioPlayStateChanged to player.events. Otherwise it copies a rewind position into
 * player.duration. Other subtypes are ignored and Unit is returned at once.
 */
package app.audioplayer;

import kotlin.Unit;

public final class EventCollector implements k40.g_2 {
    // Selects which flow this collector handles: 0 for events, otherwise commands
    public final int classId;
    public final AudioPlayer player;

    public EventCollector(AudioPlayer audioPlayer, int classId) {
        this.classId = classId;
        this.player = audioPlayer;
    }

    @Override
    public final Object a(Object obj, h10.a_2 continuation) {
        int i = this.classId;
        AudioPlayer audioPlayer = this.player;
        switch (i) {
            case 0:
                // The cast assumes the incoming flow matches classId, so a command arriving in
                // mode 0 would throw ClassCastException.
                PlayerEvent playerEvent = (PlayerEvent) obj;
                if (playerEvent instanceof AudioPlayStateChanged) {
                    boolean isPlaying = ((AudioPlayStateChanged) playerEvent).isPlaying;
                    audioPlayer.events.f(new AudioPlayStateChanged(isPlaying));
                }
                return Unit.a;
            default:
                PlayerCommand playerCommand = (PlayerCommand) obj;
                if (playerCommand instanceof AudioRewindRequired) {
                    audioPlayer.duration.setValue(((AudioRewindRequired) playerCommand).newPosition);
                }
                return Unit.a;
        }
    }
}
