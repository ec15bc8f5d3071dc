package app.support.interop

/**
 * The "GmsDynamite" thread that ComposeSupport keeps in the "dynamiteLoader" group; its context
 * class loader is the one handed out. It only waits, holding its own lock, until interrupted.
 */
class DynamiteLoaderThread(group: ThreadGroup) : Thread(group, "GmsDynamite") {
    override fun run() {
        synchronized(this) {
            while (true) {
                try {
                    (this as Object).wait()
                } catch (e: InterruptedException) {
                    return
                }
            }
        }
    }
}
