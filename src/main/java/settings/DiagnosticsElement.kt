package settings

/**
 * The element a diagnostics row stands for: one of the diagnostics the developer screen can run
 * ([diagnostictype.DiagnosticType]), under the name the diagnostics rows use.
 */
typealias DiagnosticsElement = diagnostictype.DiagnosticType
