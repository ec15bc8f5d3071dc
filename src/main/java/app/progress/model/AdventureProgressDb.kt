package app.progress.model

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
internal data class AdventureProgressDb(@Contextual val sceneProgressData: ProgressDataDb)
