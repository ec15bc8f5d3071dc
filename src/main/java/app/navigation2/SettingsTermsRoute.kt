/*
 * Arguments of the settings terms screen: a single dataType number, which is -1 when built without
 * one, serialized through SettingsTermsArgsSerializer. Equality, hash code and the text form all
 * depend on dataType alone.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.navigation2

import kotlinx.serialization.internal.throwMissingFieldException

@kotlinx.serialization.Serializable(with = SettingsTermsArgsSerializer::class)
public class SettingsTermsRoute : NavigationArgs {
	public val dataType: Int

	public constructor(dataType: Int) : super() {
		this.dataType = dataType
	}

	public constructor() : super() {
		this.dataType = -1
	}

	// Deserialization constructor; the mask marks which fields were present.
	public constructor(mask: Int, dataType: Int, s: String?) : super(mask, s) {
		// Bit 0x2 means dataType was decoded; without it, construction stops with a missing-field
		// error against SettingsTermsArgsSerializer's descriptor.
		if (0x2 == (mask and 0x2)) {
			this.dataType = dataType
			return
		}
		throwMissingFieldException(mask, 0x2, SettingsTermsArgsSerializer.descriptor)
		throw NullPointerException()
	}

	override fun equals(other: Any?): Boolean {
		return this === other || (other is SettingsTermsRoute) && this.dataType == other.dataType
	}

	override fun hashCode(): Int {
		return Integer.hashCode(this.dataType)
	}

	override fun toString(): String {
		return StringBuilder("SettingsTermsArgs(dataType=").append(this.dataType).append(")").toString()
	}
}
