package app.screen

import gesture.DefaultDrag

class ActionLambda(private val state: ScreenState, private val kind: Int) : Function0<Any?> {
  // kind 0 emits a drag event, any other kind reads the visibility flag
  override fun invoke(): Any? = when (kind) {
    0 -> {
      // The drag branch yields Unit, so the emit result is never returned.
      state.subject.tryEmit(DefaultDrag.instance)
      Unit
    }
    else -> state.visibleState.value
  }
}
