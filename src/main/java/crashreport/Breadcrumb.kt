package crashreport

/** One breadcrumb: a short note of what the app did, kept for a crash report. */
class Breadcrumb(val message: String)
