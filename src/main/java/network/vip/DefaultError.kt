/*
 * Wraps an AppError as one ChapterCompletionStatus outcome.
 */
package network.vip

import app.shared.ui.AppError

data class DefaultError(
  val error: AppError,
) : ChapterCompletionStatus {
}
