package splash

/**
 * The splash part of the app loading screen. AppLoadingScreenViewModel keeps one for the lifetime
 * of the screen; nothing in the app reads state from it yet.
 */
class SplashController
