package adventure

import kotlinx.serialization.KSerializer

// Named handles on the serializers the plugin generates for these @Serializable classes: the
// companions written in Java hand out `instance`, Kotlin callers use the object itself.

object ChapterImageSerializer : KSerializer<ChapterImage> by ChapterImage.serializer() {
    @JvmField
    val instance: KSerializer<ChapterImage> = this
}

object ChapterNetworkSerializer : KSerializer<ChapterNetwork> by ChapterNetwork.serializer() {
    @JvmField
    val instance: KSerializer<ChapterNetwork> = this
}

object ChapterTransformNetworkSerializer : KSerializer<ChapterTransformNetwork> by ChapterTransformNetwork.serializer() {
    @JvmField
    val instance: KSerializer<ChapterTransformNetwork> = this
}

object SceneTransformNetworkSerializer : KSerializer<SceneTransformNetwork> by SceneTransformNetwork.serializer() {
    @JvmField
    val instance: KSerializer<SceneTransformNetwork> = this
}

object SeasonNetworkSerializer : KSerializer<SeasonNetwork> by SeasonNetwork.serializer() {
    @JvmField
    val instance: KSerializer<SeasonNetwork> = this
}
