package com.prinolix.ed.audio

import android.os.Looper
import app.media.player.Running
import com.prinolix.ed.AppStart
import com.prinolix.ed.home.HomeScreenViewModel
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import stubs.server.ReplacementServer
import java.io.File

// Theme music playback: home hosts a media player for its music state (PlayerComposable); the Running state
// of the main theme prepares the last file of the downloaded main_theme folder, and the prepared player is kept in
// the state and started, looping. Robolectric's media player is told each source's length (1 s, prepared at once).
@RunWith(RobolectricTestRunner::class)
class ThemeMusicPlaybackTest {
    companion object {
        private lateinit var server: ReplacementServer

        @JvmStatic @BeforeClass fun start() {
            server = AppStart.server()
        }

        @JvmStatic @AfterClass fun stop() = server.close()
    }

    @Test
    fun homePlaysTheDownloadedThemeInALoop() {
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        val activity = AppStart.toLoadedHome()
        val home = AppStart.viewModels(activity.viewModelStore).filterIsInstance<HomeScreenViewModel>().single()
        val deadline = System.nanoTime() + 30_000_000_000
        while (home.musicVolumeState.value.current?.player?.isPlaying != true && System.nanoTime() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        val state = home.musicVolumeState.value
        assertTrue("$state", state is Running && state.current?.player?.isPlaying == true)
        val player = state.current!!.player
        assertTrue(player.isLooping)
        val track = File(activity.filesDir, "main_theme").listFiles()!!.filter { it.isFile }.maxBy { it.name }
        assertEquals(DataSource.toDataSource(track.absolutePath), shadowOf(player).dataSource)
    }
}
