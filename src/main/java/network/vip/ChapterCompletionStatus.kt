package network.vip

/**
 * Outcome of a VIP purchase sync: SuccessResponse, DefaultError or UnSyncError.
 */
interface ChapterCompletionStatus
