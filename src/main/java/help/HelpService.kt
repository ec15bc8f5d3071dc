package help

/**
 * What the splash screen calls when the app must be updated before it can go on (the alert's
 * retry for an unlisted step).
 */
interface HelpService {
    fun startUpdate()
}
