/*
 * Supplies, on each invoke, a new sealed-class serializer for the scene progress data base type
 * that dispatches among four subtypes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.progress.model

import app.progress.model.ProgressDataDb as SceneProgressDataDatabase
import app.progress.model.JaltaLorProgressDataDb
import app.progress.model.IntroProgressDataDb
import app.progress.model.SceneProgressDataDb
import app.progress.model.QuizProgressDataDb
import kotlin.reflect.KClass
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer

// Builds the polymorphic serializer covering every scene progress data subtype.
@OptIn(InternalSerializationApi::class)
object SceneProgressDataSerializerProvider : () -> KSerializer<SceneProgressDataDatabase> {
    /**
     * SealedClassSerializer pairs the class array and serializer array by position, so both must
     * keep the same length and order; each subtype is identified in encoded data by its
     * serializer's descriptor serial name, which must be unique among the four. The last array
     * holds class annotations, here none.
     */
    override fun invoke(): KSerializer<SceneProgressDataDatabase> = SealedClassSerializer(
        "com.prinolix.ed.database.progress.model.AdventureProgressDb.SceneProgressDataDatabase",
        SceneProgressDataDatabase::class,
        arrayOf<KClass<out SceneProgressDataDatabase>>(
            JaltaLorProgressDataDb::class,
            IntroProgressDataDb::class,
            SceneProgressDataDb::class,
            QuizProgressDataDb::class,
        ),
        arrayOf<KSerializer<out SceneProgressDataDatabase>>(
            JaltaLorProgressDataDbSerializer,
            IntroProgressDataDbSerializer,
            SceneProgressDataDbSerializer,
            QuizProgressDataDbSerializer,
        ),
        emptyArray(),
    )
}
