package app.ui9

/** Something that keeps the animated size of its content in a state. */
interface SizeStateOwner
