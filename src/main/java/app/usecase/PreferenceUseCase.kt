package app.usecase

/**
 * Marks a use case that reads or writes one app preference (see app.sync.PreferenceIntFlag).
 */
interface PreferenceUseCase
