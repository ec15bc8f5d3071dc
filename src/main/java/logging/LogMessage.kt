package logging

/** A plain diagnostic line; the same entry as [NeutralLog] under the name some callers use. */
typealias LogMessage = NeutralLog
