/*
 * Wraps a mistake alert value, also passing it to BaseDataHolder.
 */
package app.settings.screens

import answers.InsertNumbersMistakeAlertValue
import app.model3.BaseDataHolder

class MistakeAlertItem(
    val mistakeAlert: InsertNumbersMistakeAlertValue
) : BaseDataHolder(mistakeAlert)
