package cache

/**
 * The in-memory cache that ServiceAdapter's kind 28 holds as its target. No caller reads a member
 * of it, so it declares none.
 */
class RuntimeCacheService
