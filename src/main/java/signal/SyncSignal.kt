package signal

/** What the splash screen posts to the sync engine: a session restored from preferences. */
enum class SyncSignal {
    SIGNED_IN,
}
