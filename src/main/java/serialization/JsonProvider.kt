package serialization

import app.db.theory.TheoryFrameDb
import app.db.theory.TheoryFrameDbSerializer
import app.db.theory.TheoryFrameWordDataDb
import app.db.theory.TheoryFrameWordDataDbSerializer
import app.db.theory.TheoryOrderedFrameDataDb
import app.db.theory.TheoryOrderedFrameDataDbSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule

/**
 * The one Json the stored models are encoded and decoded with. Keys the current models no longer
 * have (written by an older version) are skipped rather than failing the read.
 */
private val storedJson: Json = Json {
    ignoreUnknownKeys = true
    // The theory frame lists of SceneTheoryDb are @Contextual: their serializers are registered here.
    serializersModule = SerializersModule {
        contextual(TheoryFrameDb::class, TheoryFrameDbSerializer)
        contextual(TheoryFrameWordDataDb::class, TheoryFrameWordDataDbSerializer)
        contextual(TheoryOrderedFrameDataDb::class, TheoryOrderedFrameDataDbSerializer)
    }
}

/** Returns the shared [Json] for stored models; every call gives the same instance. */
fun provideDefaultDispatcher(): Json = storedJson
