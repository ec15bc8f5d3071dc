/*
 * Holds class-metadata header values in one of two shapes, recorded in type. Constructor 0 takes
 * plain strings and a BytecodeFlags, and constructor 1 takes a MetadataKind, a MetadataVersion,
 * string arrays and a byte array. Both write the same fields, which are typed Any? or
 * Serializable? so either shape fits, and a reader has to check type before casting a field.
 */
package metadata

import java.io.Serializable
import kinds.MetadataKind
import app.util.BytecodeFlags
import versions.MetadataVersion

// Type 0 and type 1 instances carry different payloads in the same fields
class KotlinClassHeader
{
    @get:JvmName(name = "getFacadeClassName")
    val facadeClassName: String?
        get() {
            // Identity check: extraString is returned only when kind is that very
            // MULTIFILE_CLASS_PART object; any other kind gives null.
            return if (kind === MetadataKind.MULTIFILE_CLASS_PART) this.extraString else null
            }

    val kind: Any?
    val strings: Serializable?
    val data: Serializable?
    val extraInt: Int
    val extraData: Any?
    val metadataVersion: Any?
    val packageName: String?
    val extraStrings: Serializable?
    val extraString: String?

    val type: Int

    // Type-0 form: kind, metadataVersion, data and strings all end up holding Strings.
    constructor(extraString: String?, packageName: String?, kind: String?, metadataVersion: String?, extraData: BytecodeFlags?, data: String?, strings: String?, extraStrings: String?, extraInt: Int) : super() {
        type = 0
        this.extraString = extraString
        this.packageName = packageName
        this.kind = kind
        this.metadataVersion = metadataVersion
        this.extraData = extraData
        this.data = data
        this.strings = strings
        this.extraStrings = extraStrings
        this.extraInt = extraInt
    }

    // Type-1 form: data, strings, extraStrings and extraData hold the array references passed in,
    // or null.
    constructor(kind: MetadataKind, metadataVersion: MetadataVersion?, data: Array<String>?, strings: Array<String>?, extraStrings: Array<String>?, extraString: String?, extraInt: Int, packageName: String?, extraData: ByteArray?) : super() {
        type = 1
        this.kind = kind
        this.metadataVersion = metadataVersion
        this.data = data
        this.strings = strings
        this.extraStrings = extraStrings
        this.extraString = extraString
        this.extraInt = extraInt
        this.packageName = packageName
        this.extraData = extraData
    }

    override fun toString(): String {
        // Only type 1 builds a summary: kind's text, then " version=" and metadataVersion's text.
        // Type 0 falls back to Any's default text.
        if (type == 1) {
            return this@KotlinClassHeader.kind.toString() + " version=" + this@KotlinClassHeader.metadataVersion
        } else {
            return super.toString()
            }
        }
}
