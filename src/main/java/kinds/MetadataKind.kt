package kinds

/** Kind of a class file as its Kotlin metadata header names it. */
enum class MetadataKind {
    UNKNOWN,
    CLASS,
    FILE_FACADE,
    SYNTHETIC_CLASS,
    MULTIFILE_CLASS,
    MULTIFILE_CLASS_PART,
}
