package app.pairing

import android.content.Context
import app.analytics.AnalyticsReporter
import app.scene5.SceneContentDownloader

/**
 * Where scene content comes from: [network] downloads a scene from the server, [frameLoader]
 * holds what loading the bundled (asset) scenes reads from and reports to.
 */
class SceneContentNetworkRepository(
    val network: SceneContentDownloader,
    val frameLoader: FrameLoader,
) {
    /** The application context that opens the assets, and the analytics that parse errors go to. */
    class FrameLoader(
        val context: Context,
        val analyticsReporter: AnalyticsReporter,
    )
}
