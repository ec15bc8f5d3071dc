package app.fsm

/** Work that a transition asks to be run for an event; a transition may carry none. */
interface SideEffect<out E>
