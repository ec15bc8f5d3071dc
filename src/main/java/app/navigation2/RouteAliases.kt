package app.navigation2

/** The workbook's open tab is its TabState (None, QuizTab or MistakeTheory). */
typealias WorkbookTab = TabState

/** The scene display opened on one scene by id. */
typealias SceneRouteById = SceneIdRoute
