package app.store

/**
 * The store MultiTask kind 17 keeps in its first slot beside a synchronized map. Callers use
 * no members.
 */
class BackingStore
