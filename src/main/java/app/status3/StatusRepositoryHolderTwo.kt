/*
 * Holds a PreferencesHolder as statusSharedPreferencesRepository, with the same shape as
 * StatusRepositoryHolder.
 */
package app.status3

import app.settings.PreferencesHolder

internal class StatusRepositoryHolderTwo(val statusSharedPreferencesRepository: PreferencesHolder)
