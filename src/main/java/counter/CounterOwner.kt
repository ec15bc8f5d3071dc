package counter

/**
 * Owner of a CounterState: the state keeps a reference to it as its enclosing instance.
 */
class CounterOwner
