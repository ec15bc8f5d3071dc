package profile

// The profile screen's state; a new view model starts at Default.
sealed interface State {
    data object Default : State
}
