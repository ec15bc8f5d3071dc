package profile

// Rating the app from the profile; its result is UNKNOWN until the player has answered.
interface RateAppAction {
    enum class Result { UNKNOWN }
}
