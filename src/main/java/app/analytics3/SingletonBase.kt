package app.analytics3

/** Base of the sound states that exist once, such as [DefaultInstance]. */
abstract class SingletonBase : SoundState()
