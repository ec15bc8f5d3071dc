package status

/**
 * The ads SDK failed to initialise; while a service's init state holds this, no rewarded ad is
 * loaded.
 */
object IoError
