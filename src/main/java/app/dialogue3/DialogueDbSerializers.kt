package app.dialogue3

import kotlinx.serialization.KSerializer

// Named handles on the serializers the plugin generates for these @Serializable classes: the
// companions written in Java hand out `instance`, Kotlin callers use the object itself.

object ChoiceModelDbSerializer : KSerializer<ChoiceModelDb> by ChoiceModelDb.serializer() {
    @JvmField
    val instance: KSerializer<ChoiceModelDb> = this
}

object DialogueChoiceFrameDataDbSerializer : KSerializer<DialogueChoiceFrameDataDb> by DialogueChoiceFrameDataDb.serializer() {
    @JvmField
    val instance: KSerializer<DialogueChoiceFrameDataDb> = this
}

object DialogueDefaultFrameDataDbSerializer : KSerializer<DialogueDefaultFrameDataDb> by DialogueDefaultFrameDataDb.serializer() {
    @JvmField
    val instance: KSerializer<DialogueDefaultFrameDataDb> = this
}

object DialogueFrameCharacterDbSerializer : KSerializer<DialogueFrameCharacterDb> by DialogueFrameCharacterDb.serializer() {
    @JvmField
    val instance: KSerializer<DialogueFrameCharacterDb> = this
}
