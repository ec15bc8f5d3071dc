package app.progress.model

import app.progress.model.AdventureProgressDb.SceneProgressDataDatabase
import app.progress.model.AdventureProgressDb.SceneProgressDataDatabase.JaltaLorProgressDataDb
import app.progress.model.AdventureProgressDb.SceneProgressDataDatabase.GameProgressDataDb
import app.progress.model.AdventureProgressDb.SceneProgressDataDatabase.LessonProgressDataDb
import app.progress.model.AdventureProgressDb.SceneProgressDataDatabase.QuizProgressDataDb
import kotlin.reflect.KClass
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer

// Builds the polymorphic serializer covering every scene progress data subtype.
@OptIn(InternalSerializationApi::class)
object SceneProgressDataSerializerProvider : () -> KSerializer<SceneProgressDataDatabase> {
    /**
     * The subclass and serializer arrays are matched by position, so both must list the same
     * subtypes in the same order. The empty array attaches no class annotations. Each call builds
     * a new serializer.
     */
    override fun invoke(): KSerializer<SceneProgressDataDatabase> = SealedClassSerializer(
        "com.prinolix.ed.database.progress.model.AdventureProgressDb.SceneProgressDataDatabase",
        SceneProgressDataDatabase::class,
        arrayOf<KClass<out SceneProgressDataDatabase>>(
            JaltaLorProgressDataDb::class,
            GameProgressDataDb::class,
            LessonProgressDataDb::class,
            QuizProgressDataDb::class,
        ),
        arrayOf<KSerializer<out SceneProgressDataDatabase>>(
            JaltaLorProgressDataDbSerializer,
            GameProgressDataDbSerializer,
            LessonProgressDataDbSerializer,
            QuizProgressDataDbSerializer,
        ),
        emptyArray(),
    )
}
