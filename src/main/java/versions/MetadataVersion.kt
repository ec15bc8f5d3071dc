package versions

/** Version of a Kotlin metadata header, printed as its numbers joined by dots, e.g. 1.9.0. */
class MetadataVersion(vararg val numbers: Int) {
    override fun toString(): String = numbers.joinToString(".")
}
