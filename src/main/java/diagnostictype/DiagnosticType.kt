package diagnostictype

/** The diagnostic a run checks, in the order the diagnostics screen starts them. */
enum class DiagnosticType {
    CONTENT,
    LANGUAGES,
    LOCALISATIONS,
    CHARACTER,
    SCENES_CONTENT,
    ARCADE,
    ADVENTURE,
}
