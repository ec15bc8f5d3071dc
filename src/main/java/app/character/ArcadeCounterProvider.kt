/*
 * Returns one live counter from ArcadeRepository: kind KIND_PENDING (0) reads pendingRequests, and
 * any other kind, such as 1, reads remainingPolls.
 */
package app.character

import app.arcade.sync.ArcadeRepository

class ArcadeCounterProvider(
  val arcadeDomainService: ArcadeRepository,
  val kind: Int
) {
  companion object {
    const val KIND_PENDING = 0
  }

  fun getCount(): Int {
    return when (kind) {
      KIND_PENDING -> arcadeDomainService.pendingRequests.value
      else -> arcadeDomainService.remainingPolls.value
    }
  }
}
