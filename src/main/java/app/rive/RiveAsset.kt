package app.rive

/**
 * A Rive animation source the app can load, such as a raw resource ([RiveResource]).
 */
interface RiveAsset
