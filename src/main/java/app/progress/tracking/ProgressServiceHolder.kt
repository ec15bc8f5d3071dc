package app.progress.tracking

import app.progress.ProgressSceneSync

// variant 1 holds the user progress service, any other value the progress service
class ProgressServiceHolder(val progressService: ProgressSceneSync, variant: Int)
