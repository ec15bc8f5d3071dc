package app.remoteconfig.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test

// The hand-written serializers of the remote config lists RemoteConfigService decodes (the app's settings:
// unknown keys ignored): each reads its own wire keys (game_name, id_scene, build, sceneId/lcid, quiz_id ...)
// into the right field, and an entry missing a key fails with MissingFieldException naming it, which
// RemoteConfigService turns into its fallback list.
class RemoteConfigSerializersTest {
    private val json = Json { ignoreUnknownKeys = true; explicitNulls = false }

    private fun <T> list(serializer: KSerializer<T>, text: String) = json.decodeFromString(ListSerializer(serializer), text)

    @Test
    fun readsEachListUnderItsKeys() {
        assertEquals(listOf(ArcadeJsonVersion("find_word", 3)), list(ArcadeJsonVersion.serializer(), """[{"game_name":"find_word","version":3,"x":0}]"""))
        assertEquals(listOf(RemoteConfigScenesVersion(3, 101, 2)), list(ScenesVersionSerializer, """[{"id_scene":101,"version":2}]"""))
        assertEquals(listOf(RemoteConfigLockedContent(3, 104, 57)), list(LockedContentSerializer, """[{"id_scene":104,"build":57}]"""))
        assertEquals(listOf(LocalizedContent(102, "de-DE")), list(LocalizedContentSerializer, """[{"sceneId":102,"lcid":"de-DE"}]"""))
        assertEquals(listOf(RemoteConfigJaltaLorVersion(3, 7, 4)), list(JaltaLorVersionSerializer, """[{"quiz_id":7,"quiz_version":4}]"""))
    }

    @Test
    fun entryWithoutAKeyFails() {
        try {
            list(LockedContentSerializer, """[{"id_scene":104}]""")
            fail("a locked scene without its build decoded")
        } catch (e: MissingFieldException) {
            assertEquals(listOf("build"), e.missingFields)
        }
    }
}
