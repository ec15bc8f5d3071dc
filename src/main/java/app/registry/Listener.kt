package app.registry

/**
 * A listener as MultiTask.unregister takes it: the key of the listener -> Registration map in
 * the first slot. Callers use no members.
 */
class Listener
