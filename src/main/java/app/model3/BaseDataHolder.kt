package app.model3

import alerts.MistakeAlertValue

/**
 * Base class whose constructor only requires non-null data.
 */
@Suppress("UNUSED_PARAMETER")
abstract class BaseDataHolder(data: MistakeAlertValue)
