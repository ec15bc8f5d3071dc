/*
 * Wraps a PreferencesHolder in the read-only property statusSharedPreferencesRepository.
 */
package app.status3

import app.settings.PreferencesHolder

internal class StatusRepositoryHolder(val statusSharedPreferencesRepository: PreferencesHolder)
