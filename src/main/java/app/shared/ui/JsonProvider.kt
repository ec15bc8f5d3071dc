package app.shared.ui

import kotlinx.serialization.json.Json

/** The app's one Json instance; it stands once, in [serialization.provideDefaultDispatcher]. */
fun provideDefaultDispatcher(): Json = serialization.provideDefaultDispatcher()
