package app.result

/**
 * Outcome of a call to the backend (or of work that stands for one): either a success carrying
 * its data, or an error carrying an [app.shared.ui.AppError]. Callers branch on the two cases.
 */
sealed class Result

/** Another name under which callers hold a [Result] of a remote call. */
typealias RemoteResult = Result
