/*
 * Carries a list of BelroVioNetwork products as one ChapterCompletionStatus outcome.
 */
package network.vip

data class UnSyncError(
  val products: List<BelroVioNetwork>,
) : ChapterCompletionStatus {
}
