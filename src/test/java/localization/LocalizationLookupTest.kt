package localization

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.auth.ServerSession
import app.cache.AppPreferences
import app.localization.LocalizationDataSource
import app.localization2.LocalizationNetworkRepository
import app.localization2.LocalizedNameRepository
import app.preferences2.AppSharedPreferencesRepository
import app.result.NotFoundHttpError
import app.result.RemoteErrorResult
import app.result.RemoteSuccessResult
import com.prinolix.ed.database.localization.model.LocalizationModelDb
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import localization2.LocalizationNetwork
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.ReplacementServer
import text.TextApi

// Localised texts: LocalizationNetworkRepository reads one locale's texts from the backend (a locale it has
// none for is NotFoundHttpError); StringTable, through LocalizedNameRepository, shows the selected language's
// text under each key's table id (LocalizationKey.contin is "continue") and keeps the English default where
// that language has no row; the language is read from the app's preferences at each lookup.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LocalizationLookupTest {
    private val server = ReplacementServer.start(0, null)
    private val context = ApplicationProvider.getApplicationContext<Application>()

    @After fun stop() = server.close()

    // The rows the sync stores in the LocalizationDB table (one per key and locale).
    private class Table(private val rows: List<LocalizationModelDb>) : LocalizationDataSource {
        override suspend fun getLocalization(key: String?, lcid: String?) = rows.firstOrNull { it.key == key && it.lcid == lcid }
        override suspend fun saveLocalizations(localizations: List<LocalizationModelDb>) = Unit
    }

    @Test
    fun selectedLanguageReplacesDefaults() = runBlocking {
        val network = LocalizationNetworkRepository(ServerSession(context, server).anonymous().create(TextApi::class.java))
        assertEquals(RemoteErrorResult(NotFoundHttpError()), network.fetchLocalizations("xx-XX"))
        @Suppress("UNCHECKED_CAST")
        val german = (network.fetchLocalizations("de-DE") as RemoteSuccessResult).data as List<LocalizationNetwork>

        val prefs = AppSharedPreferencesRepository(AppPreferences(2, context))
        prefs.sharedPreferences.edit().putString(AppSharedPreferencesRepository.SELECTED_LANGUAGE, "de-DE").commit()
        val table = Table(german.map { LocalizationModelDb(it.key, it.name, it.lcid) })
        val strings = StringTable(LocalizedNameRepository(table, prefs), Dispatchers.Unconfined)
        assertEquals("Weiter", strings.getString(LocalizationKey.contin))
        assertEquals("Add to workbook", strings.getString(LocalizationKey.add_to_work_book))

        prefs.sharedPreferences.edit().putString(AppSharedPreferencesRepository.SELECTED_LANGUAGE, "en").commit()
        strings.loadStrings()
        assertEquals("Continue", strings.getString(LocalizationKey.contin))
    }
}
