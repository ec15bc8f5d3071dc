package app.registry

/**
 * What MultiTask keeps for a registered Listener; also the key of the second slot's map, so
 * unregister can drop both entries. Callers use no members.
 */
class Registration
