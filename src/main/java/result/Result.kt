package result

/** The app's call result, [app.result.Result], as some callers name it. */
typealias Result = app.result.Result

/** [app.result.RemoteResult] as some callers name it. */
typealias RemoteResult = app.result.Result
