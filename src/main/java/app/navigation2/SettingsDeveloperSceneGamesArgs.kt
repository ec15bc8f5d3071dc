package app.navigation2

import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.Serializable

@Serializable internal class SettingsDeveloperSceneGamesArgs : NavigationArgs {
    val openType: SettingsDeveloperSceneGamesOpenType
    /**
     * This is the decoding constructor. When bit 1 (value 2) of seenFlags is clear, openType
     * becomes Default(-1). When it is set, openType must be non-null, or the !! throws.
     */
    constructor(seenFlags: Int, route: String?, openType: SettingsDeveloperSceneGamesOpenType?) : super(seenFlags, route) {
        this.openType = if ((seenFlags and 2) == 0) SettingsDeveloperSceneGamesOpenType.Default(-1) else openType!!
    }
    constructor(openType: SettingsDeveloperSceneGamesOpenType.Default) {this.openType = openType;}
    constructor() : this(SettingsDeveloperSceneGamesOpenType.Default(-1))
    /**
     * Equality and hashing use only openType; the inherited route plays no part.
     */
    override fun equals(other: Any?): Boolean = when { this === other -> true; other !is SettingsDeveloperSceneGamesArgs -> false; openType != other.openType -> false; else -> true }
    override fun hashCode(): Int = openType.hashCode()
    override fun toString(): String = "SettingsDeveloperSceneGamesArgs(openType=$openType)"

    companion object {
        /**
         * Indexed by element: slot 0 (argName) is null, and slot 1 serializes openType. A
         * serializer registered in the module takes precedence over the sealed one.
         */
        @JvmField
        val serializers: Array<KSerializer<*>?> = arrayOf(
            null,
            ContextualSerializer(
                SettingsDeveloperSceneGamesOpenType::class,
                SealedClassSerializer(
                    "com.prinolix.ed.navigation.NavigationArgs.SettingsDeveloperSceneGamesArgs.OpenType",
                    SettingsDeveloperSceneGamesOpenType::class,
                    arrayOf(SettingsDeveloperSceneGamesOpenType.Default::class),
                    arrayOf(SettingsDeveloperSceneGamesOpenType.Default.serializer())
                ),
                arrayOf()
            )
        )
    } }
