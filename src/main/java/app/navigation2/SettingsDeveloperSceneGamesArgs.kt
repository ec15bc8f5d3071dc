/*
 * Declares the developer settings scene-games navigation args, which hold one openType route and
 * are encoded through SettingsDeveloperSceneGamesArgsSerializer.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.navigation2

import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable(with = SettingsDeveloperSceneGamesArgsSerializer::class) class SettingsDeveloperSceneGamesArgs : NavigationArgs {
    val openType: SceneByIdRouteType
    /**
     * Decoding constructor: bit 2 of seenFlags marks openType as present. When the bit is clear,
     * openType becomes SceneByIdRoute(-1) and the argument is ignored; when it is set, a null
     * argument throws.
     */
    constructor(seenFlags: Int, route: String?, openType: SceneByIdRouteType?) : super(seenFlags, route) {
        this.openType = if ((seenFlags and 2) == 0) SceneByIdRoute(-1) else openType!!
    }
    constructor(openType: SceneByIdRoute) {this.openType = openType;}
    constructor() : this(SceneByIdRoute(-1))
    /**
     * Only openType takes part in equality and hashing; the route held by NavigationArgs is
     * ignored.
     */
    override fun equals(other: Any?): Boolean = when { this === other -> true; other !is SettingsDeveloperSceneGamesArgs -> false; openType != other.openType -> false; else -> true }
    override fun hashCode(): Int = openType.hashCode()
    override fun toString(): String = "SettingsDeveloperSceneGamesArgs(openType=$openType)"

    companion object {
        /**
         * Slot 0 is null. Slot 1 resolves SceneByIdRouteType through the format's contextual
         * module and uses the companion serializer when nothing is registered.
         */
        @JvmField
        val typeSerializers: Array<KSerializer<*>?> = arrayOf(
            null,
            ContextualSerializer(
                SceneByIdRouteType::class,
                SettingsGamesOpenTypeCompanion.serializer(),
                arrayOf()
            )
        )
    } }
