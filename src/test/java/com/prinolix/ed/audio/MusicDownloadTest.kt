package com.prinolix.ed.audio

import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponent
import com.prinolix.ed.AppStart
import com.prinolix.ed.ApplicationClass
import org.junit.AfterClass
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.ReplacementServer
import java.io.File

// Music download: on a first start the splash's start-up task finds no downloaded music (music_loading_status)
// and queues APP_MUSIC with the remote sfxVersion; the loading queue fetches /api/music from the replacement server
// and unzips it into the app's files, where each theme folder holds the track the players pick (the folder's last
// file), and the download is marked done.
@RunWith(RobolectricTestRunner::class)
class MusicDownloadTest {
    companion object {
        private lateinit var server: ReplacementServer

        @JvmStatic @BeforeClass fun start() {
            server = AppStart.server()
        }

        @JvmStatic @AfterClass fun stop() = server.close()
    }

    @Test
    fun firstStartDownloadsTheThemeMusic() {
        val app = ApplicationProvider.getApplicationContext<ApplicationClass>()
        val prefs = (app.generatedComponent() as AppComponent).lazyPrefs.get().sharedPreferences
        AppStart.toLanguages()
        AppStart.until { prefs.getInt("music_loading_status", -1) == 1 }
        assertEquals(1, prefs.getInt("music_loading_status", -1))

        val music = File(System.getProperty("project.root"), "stubs/server/data/media/music.wav").readBytes()
        for (theme in listOf("main_theme", "find_words_theme")) {
            val track = File(app.filesDir, theme).listFiles().orEmpty().sorted().lastOrNull()
            assertArrayEquals(theme, music, track?.readBytes())
        }
    }
}
